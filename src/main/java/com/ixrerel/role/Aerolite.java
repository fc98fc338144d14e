/*
 * Models asteroids and background scenery of two kinds, chosen by speed. With a speed of exactly
 * 0, an asteroid gets a dynamic Box2D body built from triangles between its collision-area
 * centres, and it takes its position and angle from that body. Any other speed makes it a parallax
 * backdrop: its HUD rectangle is converted to world points on each tick and scaled by speed. The
 * static spawners fill the shared aerolites list, for each type, up to the count set in
 * Aerolite_Def, using a weighted random row. sortAerolite orders that list by descending speed.
 */
package com.ixrerel.role;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.def.Aerolite_Def;
import com.brivavan.user.interstellar.def.CoeCoe2_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.ixrerel.role.ship.AllShip;
import com.ixrerel.ui.AllUI;
import com.ixrerel.utils.GameMath;
import com.ixrerel.utils.GameRandom;

import java.util.Collections;

public class Aerolite extends AllRole
{
	/**
	 * This value is the radius around the camera or ship within which asteroids spawn, and outside
	 * of which isFarAway reports true.
	 */
	public static float DIS_APPEAR = 10000;

	/**
	 * Backdrop form: two HUD corners are stored and also converted to world points. run reconverts
	 * them on every tick anyway.
	 */
	public Aerolite(int cAnimCount, int Type,
							float iLacationX, float iLacationY,
							float iLevelx, float iLevely,
							float dScaleStart, float dSpeed)
	{
		this.ID = cAnimCount;
		this.type_小 = Type;
		this.hudx0 = iLacationX;
		this.hudy0 = iLacationY;
		this.hudx1 = iLevelx;
		this.hudy1 = iLevely;
		this.x0 = StageApplicationAdapter.instance.convertHUD2Pt(iLacationX, iLacationY).x;
		this.y0 = StageApplicationAdapter.instance.convertHUD2Pt(iLacationX, iLacationY).y;
		this.x1 = StageApplicationAdapter.instance.convertHUD2Pt(iLevelx, iLevely).x;
		this.y1 = StageApplicationAdapter.instance.convertHUD2Pt(iLevelx, iLevely).y;
		this.initScale = dScaleStart;
		this.scale = dScaleStart;
		this.speed = dSpeed;
		init(Type);
	}

	/**
	 * Point form: only the world position is set. The spawners use this form with speed 0, so the
	 * HUD corners stay 0.
	 */
	public Aerolite(int cAnimCount, int Type,
							float iLacationX, float iLacationY,
							float dScaleStart, float dSpeed)
	{
		this.ID = cAnimCount;
		this.type_小 = Type;
		this.x = StageApplicationAdapter.instance.convertHUD2Pt(iLacationX, iLacationY).x;
		this.y = StageApplicationAdapter.instance.convertHUD2Pt(iLacationX, iLacationY).y;
		this.initScale = dScaleStart;
		this.scale = dScaleStart;
		this.speed = dSpeed;
		init(Type);
	}

	@Override
	public void init(int type)
	{
		// The image must be loaded before the body, because initBody reads collision areas from
		// curAnim through initBox.
		initImage(type);
		initBody(type);
		initProp(type);
	}

	@Override
	public void initImage(int type)
	{
		curAnim = new Playerr(Sys.spriteRoot + "Scene0", true, true, false);
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		this.color = 0XFFFFFFFF;
		curAnim.setRotate(rota);
	}
	public CollisionArea[] coxHitBox;

	/**
	 * This builds the hit boxes once, from collision set 0 of frame ID in action 3, scaled by the
	 * scale current at that moment. They are kept until clear.
	 */
	public void initBox()
	{
		if (coxHitBox == null)
		{
			coxHitBox = new CollisionArea[this.curAnim.getAction(3).
				  getFrame(ID).getCollisionAreas(0).length];
			for (int i = 0; i < coxHitBox.length; i++)
			{
				coxHitBox[i] = new CollisionArea(
															  curAnim.getAction(3).
																 getFrame(ID).getCollisionAreas(0)[i].x * scale,
															  curAnim.getAction(3).
																 getFrame(ID).getCollisionAreas(0)[i].y * scale,
															  curAnim.getAction(3).
																 getFrame(ID).getCollisionAreas(0)[i].width * scale,
															  curAnim.getAction(3).
																 getFrame(ID).getCollisionAreas(0)[i].height * scale);
			}
		}
	}
	public float initScale;

	private void initBody(int type)
	{
		// Only a speed of exactly 0 reaches this branch.
		if (speed == 0)
		{
			// The default damping fields take row 0 of CoeCoe2_Def, while the body itself is set
			// to fixed values of 0.1 and 0.2.
			defaultLinearDamping = CoeCoe2_Def.datas[0].moveDamp;
			defaultAngularDamping = CoeCoe2_Def.datas[0].rotaDamp;
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.DynamicBody;
			bodyDef.position.set(cToB(x, y)[0], cToB(x, y)[1]);
			body = world.createBody(bodyDef);
			body.setLinearDamping(0.1f);
			body.setAngularDamping(0.2f);
			body.setUserData(this);
			{
				bodyType = 2;
				initBox();
				// 这里三角形怎么添加================
				for (int i = 0; i < coxHitBox.length / 2; i++)
				{
					if (i + 1 < coxHitBox.length - i - 1)
					{
						// Each centre is scaled by RATIO, and its y is negated, which flips the
						// vertical axis for the physics shape.
						float[] vertices = {coxHitBox[i].centerX() * RATIO, -coxHitBox[i].centerY()
							  * RATIO, coxHitBox[i + 1].centerX() * RATIO, -coxHitBox[i + 1].centerY()
							  * RATIO, coxHitBox[coxHitBox.length - i - 1].centerX() * RATIO,
												 -coxHitBox[coxHitBox.length - i - 1].centerY() * RATIO};
						PolygonShape polygonShape = new PolygonShape();
						polygonShape.set(vertices);
						FixtureDef fixtureDef = new FixtureDef();
						fixtureDef.shape = polygonShape;
						fixtureDef.density = 3;
						fixtureDef.friction = 0;
						fixtureDef.restitution = 1;
						body.createFixture(fixtureDef);
						// In libGDX the fixture keeps its own copy of the shape, so the native
						// shape can be freed right away.
						polygonShape.dispose();
					}
				}
				// This mirrors the first loop from the far end: triangle (i, i-1, n-i) while i-1 >
				// n-i.
				for (int i = coxHitBox.length - 1; i >= coxHitBox.length / 2; i--)
				{
					if (i - 1 > coxHitBox.length - i)
					{
						float[] vertices = {coxHitBox[i].centerX() * RATIO, -coxHitBox[i].centerY()
							  * RATIO, coxHitBox[i - 1].centerX() * RATIO, -coxHitBox[i - 1].centerY()
							  * RATIO, coxHitBox[coxHitBox.length - i].centerX() * RATIO,
												 -coxHitBox[coxHitBox.length - i].centerY() * RATIO};
						PolygonShape polygonShape = new PolygonShape();
						polygonShape.set(vertices);
						FixtureDef fixtureDef = new FixtureDef();
						fixtureDef.shape = polygonShape;
						fixtureDef.density = 3;
						fixtureDef.friction = 0;
						fixtureDef.restitution = 1;
						body.createFixture(fixtureDef);
						polygonShape.dispose();
					}
				}
				// 这里三角形怎么添加================
			}
		}
	}

	@Override
	public void initProp(int type)
	{
		drawlevel = 1080;
		if (speed == 0)
		{
			// Physical asteroids get draw level 1093 instead of 1080.
			drawlevel = 1093;
		}
		isFilter = false;
	}

	@Override
	public void move()
	{
	}

	@Override
	public void run()
	{
		if (speed == 0)
		{
			// The body drives the sprite: its position is converted back to the canvas, and its
			// angle goes through GameMath.Jiaodu.
			x = bToC(body.getPosition().x, body.getPosition().y)[0];
			y = bToC(body.getPosition().x, body.getPosition().y)[1];
			this.rota = GameMath.Jiaodu(body.getAngle());
		} else
		{
			scale = initScale * speed;
			Vector2 p0 = StageApplicationAdapter.instance.convertHUD2Pt(hudx0, hudy0);
			Vector2 p1 = StageApplicationAdapter.instance.convertHUD2Pt(hudx1, hudy1);
			x0 = p0.x;
			y0 = p0.y;
			x1 = p1.x;
			y1 = p1.y;
			// This is the centre of the rectangle scaled by speed. Example: x0=100, x1=300, speed
			// 0.5 gives 50 + 50 = 100, the midpoint of 50 to 150.
			x = x0 * speed + ((x1 - x0) * speed) / 2;
			y = y0 * speed + ((y1 - y0) * speed) / 2;
		}
	}

	@Override
	public void paint(Graphics g)
	{
		if (speed == 0)
		{
			// The angle is drawn negated, to match the flipped y used for the body.
			curAnim.getAction(0).getFrameId(ID).paintFrame(
						g,
						x, y,
						-rota,
						false,
						scale,
						scale);
		} else if (speed == 0.681F)
		{
			// An exact float comparison: only a speed equal to 0.681F draws the star for
			// curMission.
			AllUI.drawStar(g, curMission, x, y, 16.666668F,
						  SpriteAppear_Def.datas[curMission].StarAngle, 300F);
		} else
		{
			// The frame's first module texture is stretched over the scaled HUD rectangle.
			g.drawImage(
					curAnim.getAction(0).getFrameId(ID).modules[0].getTextureRegion(),
					x0 * speed, y0 * speed,
					(x1 - x0) * speed, (y1 - y0) * speed, 20);
		}
	}

	@Override
	public void clear()
	{
		super.clear();
		// Dropping the hit boxes makes initBox rebuild them at the current scale.
		coxHitBox = null;
	}

	public float x0, y0, x1, y1;
	public float hudx0, hudy0, hudx1, hudy1;
	/**
	 * This shared sprite is read only for module sizes when the spawners size a backdrop
	 * rectangle.
	 */
	public static Playerr bgStar = new Playerr(Sys.spriteRoot + "Scene0", true, true, false);

	public boolean isFarAway()
	{
		// ID 0 is never reported as far away.
		if (ID == 0)
		{
			return false;
		}
		if (GameMath.bInCircle(x, y,
					  AllUI.CameraX, AllUI.CameraY, DIS_APPEAR))
		{
			return false;
		} else
		{
			return true;
		}
	}

	// 随机生成 特定Index类型的陨石 type
	public static void firstAddTypeAerolite(int type)
	{
		// The matching rows' weights are summed, while maxCount takes Geshu from the last matching
		// row. Integer division cuts large counts: 10 becomes 3 and 12 becomes 4.
		int sum = 0;
		int maxCount = 0; // 需要的陨石数量
		for (int i = 0; i < Aerolite_Def.datas.length; i++)
		{
			if (Aerolite_Def.datas[i].Type == type)
			{
				sum += Aerolite_Def.datas[i].Weight;
				maxCount = Aerolite_Def.datas[i].Geshu;
				if (maxCount >= 10)
				{
					maxCount /= 3;
				}
			}
		}
		int count = 0; // 目前陨石数量
		for (int j = 0; j < aerolites.size(); j++)
		{
			if (aerolites.get(j).type_小 == type)
			{
				count++;
			}
		}
		// Only the shortfall is added: existing asteroids of this type count toward maxCount.
		for (; count < maxCount; count++)
		{
			// Weighted choice: weights are subtracted until the roll falls inside one. With
			// weights 5 and 3, a roll of 6 becomes 1 after the first row and picks the second row.
			int i = GameRandom.result(0, sum);
			for (int q = 0; q < Aerolite_Def.datas.length; q++)
			{
				if (Aerolite_Def.datas[q].Type == type)
				{
					if (i >= Aerolite_Def.datas[q].Weight)
					{
						i -= Aerolite_Def.datas[q].Weight;
					} else
					{
						if (Aerolite_Def.datas[q].SuduMin == 0 && Aerolite_Def.datas[q].SuduMax == 0)
						{
							float s = GameRandom.result(Aerolite_Def.datas[q].SizeMin,
												   Aerolite_Def.datas[q].SizeMax);
							// Fixed asteroids land anywhere in a square of half-size 5000 around
							// the camera.
							float x = GameRandom.result(AllUI.CameraX - DIS_APPEAR * 0.5f,
												 AllUI.CameraX + DIS_APPEAR * 0.5f);
							float y = GameRandom.result(AllUI.CameraY - DIS_APPEAR * 0.5f,
												 AllUI.CameraY + DIS_APPEAR * 0.5f);
							float x1 = StageApplicationAdapter.instance.convertPt2HUD(x, y).x;
							float y1 = StageApplicationAdapter.instance.convertPt2HUD(x, y).y;
							aerolites.add(new Aerolite(q,
												 Aerolite_Def.datas[q].Type,
												 x1, y1,
												 s, 0));
						} else
						{
							float s = GameRandom.result(Aerolite_Def.datas[q].SizeMin,
												   Aerolite_Def.datas[q].SizeMax);
							float sudu = GameRandom.result(Aerolite_Def.datas[q].SuduMin, Aerolite_Def.datas[q].SuduMax);
							// A faster layer uses a smaller spawn square: sudu 0.8 gives a
							// half-size of 2000.
							float dis = 1 - sudu;
							float x = GameRandom.result(AllUI.CameraX - DIS_APPEAR * dis,
												 AllUI.CameraX + DIS_APPEAR * dis);
							float y = GameRandom.result(AllUI.CameraY - DIS_APPEAR * dis,
												 AllUI.CameraY + DIS_APPEAR * dis);
							float x1 = StageApplicationAdapter.instance.convertPt2HUD(x, y).x;
							float y1 = StageApplicationAdapter.instance.convertPt2HUD(x, y).y;
							// The row index q serves as both the ID and the frame index for the
							// sprite and the size lookup.
							aerolites.add(new Aerolite(q,
												 Aerolite_Def.datas[q].Type,
												 x1, y1,
												 x1 + bgStar.getAction(0).getFrame(q).modules[0].width * s,
												 y1 + bgStar.getAction(0).getFrame(q).modules[0].height * s,
												 s, sudu));
						}
						break;
					}
				}
			}
		}
	}
	// 随机生成 特定Index类型的陨石 type

	public static void addTypeAerolite(int type, float x, float y, float id)
	{
		float dtX = 0;
		float dtY = 0;
		// When there is a ship, the anchor is re-placed from it at angle f and 0.9 of the original
		// distance, capped at 9000.
		if (getSprite() != null)
		{
			dtX = x;
			dtY = y;
		} else
		{
			dtX = x + 10000;
			dtY = 10000 + y;
		}
		if (getSprite() != null)
		{
			AllShip s = getSprite();
			float f = GameMath.getRad(dtX, dtY, s.x, s.y);
			float dis = GameMath.GetDistance(dtX, dtY, s.x, s.y) * 0.9f;
			if (dis >= DIS_APPEAR * 0.9f)
			{
				dis = DIS_APPEAR * 0.9f;
			}
			dtX = s.x + MathUtils.cos(f) * dis;
			dtY = s.y + dis * MathUtils.sin(f);
		}

		// 陨石生成 coe
		int weightSum = 0;
		int maxCount = 0; // 需要的陨石数量
		for (int i = 0; i < Aerolite_Def.datas.length; i++)
		{
			if (Aerolite_Def.datas[i].Type == type)
			{
				weightSum += Aerolite_Def.datas[i].Weight;
				maxCount = Aerolite_Def.datas[i].Geshu;
			}
		}
		int count = 0; // 目前陨石数量
		for (int j = 0; j < aerolites.size(); j++)
		{
			if (aerolites.get(j).type_小 == type)
			{
				count++;
			}
		}
		// Without a ship no row matches, so the loop only counts up and adds nothing.
		for (; count < maxCount; count++)
		{
			int i = GameRandom.result(0, weightSum);
			for (int q = 0; q < Aerolite_Def.datas.length; q++)
			{
				if (Aerolite_Def.datas[q].Type == type && getSprite() != null)
				{
					AllShip s = getSprite();
					// 陨石生成 coe
					if (i >= Aerolite_Def.datas[q].Weight)
					{
						i -= Aerolite_Def.datas[q].Weight;
					} else
					{
						float xx = 0;
						float yy = 0;
						xx = GameRandom.result(dtX - 4000, dtX + 4000);
						yy = GameRandom.result(dtY - 4000, 4000 + dtY);
						// A candidate from the square of half-size 4000 around the anchor is drawn
						// again until it lies within DIS_APPEAR of the ship.
						while (GameMath.GetDistance(xx, yy, s.x, s.y) >= DIS_APPEAR)
						{
							StaticsVariables.logWhile("循环生成陨石!");

							xx = GameRandom.result(dtX - 4000, dtX + 4000);
							yy = GameRandom.result(dtY - 4000, 4000 + dtY);
						}
						if (Aerolite_Def.datas[q].SuduMin == 0 && Aerolite_Def.datas[q].SuduMax == 0)
						{
							float x2 = StageApplicationAdapter.instance.convertPt2HUD(xx, yy).x;
							float y2 = StageApplicationAdapter.instance.convertPt2HUD(xx, yy).y;
							float si = GameRandom.result(Aerolite_Def.datas[q].SizeMin,
												  Aerolite_Def.datas[q].SizeMax);
							aerolites.add(new Aerolite(q,
												 Aerolite_Def.datas[q].Type,
												 x2, y2,
												 si, 0));
						} else
						{
							float si = GameRandom.result(Aerolite_Def.datas[q].SizeMin,
												   Aerolite_Def.datas[q].SizeMax);
							float sudu = GameRandom.result(Aerolite_Def.datas[q].SuduMin, Aerolite_Def.datas[q].SuduMax);
							// Backdrop coordinates are divided by sudu before the HUD conversion.
							// run later multiplies by speed, so the rectangle is drawn near the
							// chosen point.
							float x2 = StageApplicationAdapter.instance.convertPt2HUD(xx / sudu, yy / sudu).x;
							float y2 = StageApplicationAdapter.instance.convertPt2HUD(xx / sudu, yy / sudu).y;
							aerolites.add(new Aerolite(q,
												 Aerolite_Def.datas[q].Type,
												 x2, y2,
												 x2 + bgStar.getAction(0).getFrame(q).modules[0].width * si,
												 y2 + bgStar.getAction(0).getFrame(q).modules[0].height * si,
												 si, sudu));
						}
						break;
					}
				}
			}
		}
	}

	public static void sortAerolite()
	{
		// This is a bubble sort by descending speed. Physical asteroids (speed 0) end up last, and
		// equal speeds keep their order.
		for (int i = 0; i < aerolites.size() - 1; i++)
		{
			for (int j = 0; j < aerolites.size() - 1 - i; j++)
			{
				Aerolite a1 = aerolites.get(j);
				Aerolite a2 = aerolites.get(j + 1);
				if (a1.speed < a2.speed)
				{
					Collections.swap(aerolites, j, j + 1);
				}
			}
		}
	}

	@Override
	public void check()
	{
	}
}
