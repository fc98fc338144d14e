/*
 * An abstract libGDX application shell that builds a world stage (root) and a HUD stage in create,
 * routes all input through one MultiInputProcessor and drives each frame from render. Stage touch
 * events are converted to stage coordinates, y-flipped and passed to the adapter's touch methods,
 * which track up to ten pointers, pan the camera and capture the pinch base before calling the
 * overridable p-prefixed hooks. Each frame, render eases scale and camera position toward their
 * targets, clamps them to a limit rectangle, draws the stages and paces the frame rate. Subclasses
 * implement initGameSettings and render(Graphics); camera methods need create to have run first.
 */
package com.brivavan.android;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.ActionGroup;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.gdx.scenes.scene2d.Group;
import com.brivavan.gdx.scenes.scene2d.Stage;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.util.ScreenCapture;

import java.io.IOException;
import java.util.Vector;

public abstract class StageApplicationAdapter implements ApplicationListener {

	/**
	 * Holds the HUD stage, root stage, pinch gesture detector and any stages added later; it is
	 * the single processor handed to Gdx.input in create.
	 */
	private MultiInputProcessor multiInputProcessor = new MultiInputProcessor();

	/**
	 * The root stage's camera; position is the view center in world units and zoom is the inverse
	 * of scale.
	 */
	public OrthographicCamera camera;

	public OrthographicCamera HUDCamera;

	public CatStage root;
	public CatStage HUD;

	/**
	 * Current magnification, where 2 means zoomed in with camera.zoom 0.5; render eases it toward
	 * targetPinchZoom.
	 */
	public float scale = 1.0f;

	/**
	 * Device-pixel shift of the world, recomputed whenever the camera or scale changes and passed
	 * to setClipScale.
	 */
	public int screenOffsetX;
	public int screenOffsetY;

	/**
	 * Where render moves the camera; outside a scripted move, _setCameraPos keeps it equal to the
	 * camera position.
	 */
	public Vector2 targetPosition = new Vector2();

	/**
	 * When true, setScreenOffset, moveCamera and _setCameraPos clamp camera centers so the view
	 * stays inside the limit rectangle.
	 */
	private boolean limitRect = true;
	public int limitX, limitY, limitWidth, limitHeight;

	public StageApplicationAdapter() {
		// The field initializers run before this body, but they leave only null slots, so each
		// slot gets its own vector here for the touch handlers to write into.
		for (int i = 0; i < downPoints.length; i++) {
			downPoints[i] = new Vector2();
		}
		for (int i = 0; i < dragPoints.length; i++) {
			dragPoints[i] = new Vector2();
		}
		for (int i = 0; i < pointsStatus.length; i++) {
			pointsStatus[i] = new Vector2();
		}
		downPt = new Vector2();
		dragPt = new Vector2();
		upPt = new Vector2();
		// The static instance refers to the most recently constructed adapter.
		instance = this;
	}

	public abstract void initGameSettings();

	@Override
	public void create() {
		// Runs first, so whatever it sets in Global and keepAspectRatio is in place when the
		// stages below read the screen and HUD sizes.
		initGameSettings();

		root = new CatStage(Global.scrWidth, Global.scrHeight, keepAspectRatio) {
			final Vector2 point = new Vector2();
			final Vector2 coords = new Vector2();

			@Override
			public boolean keyDown(int keycode) {
				// The adapter sees the key first, converts the code and calls the pKey hooks; the
				// stage's own result is what gets returned.
				StageApplicationAdapter.this.keyDown(keycode);
				return super.keyDown(keycode);
			}

			@Override
			public boolean keyTyped(char character) {
				StageApplicationAdapter.this.keyTyped(character);
				return super.keyTyped(character);
			}

			@Override
			public boolean keyUp(int keycode) {
				StageApplicationAdapter.this.keyUp(keycode);
				return super.keyUp(keycode);
			}

			@Override
			public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Pointer ids at or above maxPointsSum are ignored, which with the default of ten
				// keeps ids inside the ten-slot arrays.
				if (pointer >= maxPointsSum) {
					return false;
				}
				// Refreshes the camera matrices so the conversion uses the position and zoom that
				// render and dragging change between events.
				StageApplicationAdapter.this.camera.update();

				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				// Whatever the adapter returns is discarded and false is returned.
				StageApplicationAdapter.this.touchDown(point.x, point.y, pointer);
				return false;
			}

			@Override
			public final boolean touchDragged(int screenX, int screenY, int pointer) {
				if (pointer >= maxPointsSum) {
					return false;
				}
				StageApplicationAdapter.this.camera.update();

				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				StageApplicationAdapter.this.touchDragged(point.x, point.y, pointer);
				return false;
			}

			@Override
			public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
				if (pointer >= maxPointsSum) {
					return false;
				}
				StageApplicationAdapter.this.camera.update();

				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				StageApplicationAdapter.this.touchUp(point.x, point.y, pointer);
				return false;
			}
		};

		// Starting the target at the camera's own position keeps render from moving the camera on
		// the first frame.
		camera = root.getCamera();
		targetPosition.set(camera.position.x, camera.position.y);

		// The HUD stage forwards no key events; its touch handlers convert through root like the
		// world stage and flip y against HUDHeight before calling the pHUD hooks.
		HUD = new CatStage(Global.HUDWidth, Global.HUDHeight, keepAspectRatio) {
			final Vector2 point = new Vector2();
			final Vector2 coords = new Vector2();

			@Override
			public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
				if (pointer >= maxPointsSum) {
					return false;
				}
				StageApplicationAdapter.this.camera.update();

				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				// For example, a stage y of 100 with an HUDHeight of 480 is passed on as 380.
				StageApplicationAdapter.this.pHUDToucDown(point.x, Global.HUDHeight - point.y, pointer);
				return false;
			}

			@Override
			public final boolean touchDragged(int screenX, int screenY, int pointer) {
				if (pointer >= maxPointsSum) {
					return false;
				}
				StageApplicationAdapter.this.camera.update();

				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				StageApplicationAdapter.this.pHUDTouchDragged(point.x, Global.HUDHeight - point.y, pointer);
				return false;
			}

			@Override
			public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
				if (pointer >= maxPointsSum) {
					return false;
				}
				StageApplicationAdapter.this.camera.update();
				toStageCoordinates(screenX, screenY, coords);
				Group.toChildCoordinates(root, coords.x, coords.y, point);
				StageApplicationAdapter.this.pHUDTouchUp(point.x, Global.HUDHeight - point.y, pointer);
				return false;
			}
		};
		HUDCamera = HUD.getCamera();
		// Centers the HUD camera horizontally on the HUD and places its center halfHUDH below
		// scrHeight.
		HUDCamera.position.x = Global.halfHUDW;
		HUDCamera.position.y = Global.scrHeight - Global.halfHUDH;

		Gdx.input.setInputProcessor(multiInputProcessor);

		registerInputProcessor(HUD);
		registerInputProcessor(root);
		registerInputProcessor(new GestureDetector(new GestureDetector.GestureAdapter() {

			@Override
			public boolean zoom(float initialDistance, float distance) {
				// The target is the scale captured when the second finger landed, times the change
				// in finger spacing, clamped to the pinch range. For example, startScale 1 with
				// the spacing growing from 200 to 300 gives 1.5; render then eases toward it.
				if (enablePinchZoom) {
					targetPinchZoom = (startScale * distance) / initialDistance;
					if (targetPinchZoom > maxPinchZoom) {
						targetPinchZoom = maxPinchZoom;
					} else if (targetPinchZoom < minPinchZoom) {
						targetPinchZoom = minPinchZoom;
					}
				}
				return false;
			}

		}));

		// Defaults are a screen-sized limit and scale 1. Because setLimitRect resets minPinchZoom,
		// a later call replaces any minimum set through setPinchZoomSettings.
		setLimitRect(0, 0, Global.scrWidth, Global.scrHeight);
		setScreenScale(1.0f);
	}

	/** register some inputprocesser **/
	public void registerInputProcessor(InputProcessor processor) {
		multiInputProcessor.registerInputProcessor(processor);
	}

	public void unregisterInputProcessor(InputProcessor processor) {
		multiInputProcessor.unregisterInputProcessor(processor);
	}

	/** scale **/
	public void setScreenScale(float ratio) {
		// A ratio of 2 gives zoom 0.5. setScreenOffset then re-clamps the camera, since the
		// allowed range depends on scale.
		scale = ratio;
		camera.zoom = 1 / ratio;
		setScreenOffset();
	}

	public void setScreenOffset() {
		// leftX lies half a scaled screen to the right of limitX, and rightX mirrors it around the
		// limit's center. With scrWidth 800, scale 1 and a limit at x 0 and width 1600, these are
		// 400 and 1200, so the view spans 0 to 1600. Vertically, scrHeight 480, limitY 0 and
		// limitHeight 960 give a topY of 240 and a bottomY of -240.
		if (limitRect) {
			float leftX = Global.scrWidth / 2 / scale + limitX;
			float rightX = limitWidth / 2 + limitX - leftX + (limitX + limitWidth / 2);
			float topY = Global.scrHeight - (Global.scrHeight / 2) / scale - limitY;
			float bottomY = topY - (limitHeight - (Global.scrHeight / scale));
			if (camera.position.x < leftX) {
				camera.position.x = leftX;
			} else if (camera.position.x > rightX) {
				camera.position.x = rightX;
			}
			if (camera.position.y > topY) {
				camera.position.y = topY;
			} else if (camera.position.y < bottomY) {
				camera.position.y = bottomY;
			}
		}

		// Converts the camera's shift from screen center into device pixels at the current scale.
		// With DEV_WIDTH equal to scrWidth 800, scale 1 and camera x 500, this gives 400 - (400 +
		// 100) = -100.
		screenOffsetX = (Global.DEV_WIDTH / 2) - (int) ((Global.DEV_WIDTH / 2) * scale + (camera.position.x - (Global.scrWidth / 2)) * Global.DEV_WIDTH / Global.scrWidth
				* scale);
		screenOffsetY = (Global.DEV_HEIGHT / 2) - (int) ((Global.DEV_HEIGHT / 2) * scale + (camera.position.y - (Global.scrHeight / 2)) * Global.DEV_HEIGHT / Global.scrHeight
				* scale);
		root.getSpriteBatch().setClipScale(screenOffsetX, screenOffsetY, scale, scale);
	}

	@Deprecated
	public Rectangle getScreenRectangle() {
		float cameraZoom = camera.zoom;
		float stageHeight = root.getHeight();
		float l = 0, t, r, b, w, h;
		l = Global.halfScrW * cameraZoom;
		r = limitWidth - l;
		h = Global.scrHeight * cameraZoom;
		t = stageHeight - h / 2;
		b = stageHeight - limitHeight + h / 2;
		w = r - l;
		return new Rectangle(l, t, w, b - t);
	}

	public float getBottom() {
		// This is the lowest camera center, where the bottom of a view h tall meets the limit's
		// bottom. For example, stage height 480, zoom 1 and limitHeight 960 give 480 - 960 + 240 =
		// -240.
		float cameraZoom = camera.zoom;
		float stageHeight = root.getHeight();
		float h = Global.scrHeight * cameraZoom;
		return stageHeight - limitHeight + h / 2;
	}

	public float getTop() {
		// This is the highest camera center, half a visible height below the stage top, e.g. 240
		// for a 480 stage at zoom 1.
		float cameraZoom = camera.zoom;
		float stageHeight = root.getHeight();
		float h = Global.scrHeight * cameraZoom;
		return stageHeight - h / 2;
	}

	public void setZoomCenterY(int centerX, int centerY) {
		// Camera x is kept, and y is set relative to getBottom. At or below zoom 1 the offset is
		// centerX - centerY*zoom², otherwise centerX/zoom - centerY; zoom 0.5, centerX 300 and
		// centerY 200 give 250. _setCameraPos then clamps the result.
		float camX = camera.position.x;
		float zoom = camera.zoom;
		float bottomY = getBottom();
		if (zoom <= 1) {
			_setCameraPos(camX, bottomY + (centerX - centerY * zoom * zoom));
		} else {
			_setCameraPos(camX, bottomY + (centerX / zoom - centerY));
		}
	}

	public Vector2 convertPt2HUD(float x, float y) {
		// Subtracts the visible area's left edge and divides by zoom, while y adds the camera's
		// vertical shift. convertHUD2Pt reverses this exactly. With zoom 1, halfScrW 400, halfScrH
		// 240, scrHeight 480 and the camera at (400, 240), a point comes back unchanged.
		Vector2 pos = new Vector2();
		float halfWidth = Global.halfScrW * camera.zoom;
		float halfHeight = Global.scrHeight - Global.halfScrH * camera.zoom;
		pos.x = (x - (camera.position.x - halfWidth)) / camera.zoom;
		pos.y = (y + (camera.position.y - halfHeight)) / camera.zoom;
		return pos;
	}

	public Vector2 convertHUD2Pt(float x, float y) {
		Vector2 pos = new Vector2();
		float halfWidth = Global.halfScrW * camera.zoom;
		float halfHeight = Global.scrHeight - Global.halfScrH * camera.zoom;
		pos.x = x * camera.zoom + (camera.position.x - halfWidth);
		pos.y = y * camera.zoom - (camera.position.y - halfHeight);
		return pos;
	}

	public void moveCamera(float x, float y, float lineSpeed) {
		// Flips y against HUDHeight and clamps the target like _setCameraPos. render then moves
		// one Tool.calcSpeed step per frame and snaps once within lineSpeed, which ends the move.
		targetPosition.x = x;
		targetPosition.y = (Global.HUDHeight - y);
		movingCamera = true;
		camLineSpeed = lineSpeed;
		if (limitRect) {
			float leftX = Global.scrWidth / 2 / scale + limitX;
			float rightX = limitWidth / 2 + limitX - leftX + (limitX + limitWidth / 2);
			float topY = Global.scrHeight - (Global.scrHeight / 2) / scale - limitY;
			float bottomY = topY - (limitHeight - (Global.scrHeight / scale));
			if (targetPosition.x < leftX) {
				targetPosition.x = leftX;
			} else if (targetPosition.x > rightX) {
				targetPosition.x = rightX;
			}
			if (targetPosition.y > topY) {
				targetPosition.y = topY;
			} else if (targetPosition.y < bottomY) {
				targetPosition.y = bottomY;
			}
		}
	}

	public boolean setCameraPos(float x, float y) {
		// returns true when the screen offset did not change
		return _setCameraPos(x, Global.HUDHeight - y);
	}

	public boolean _setCameraPos(float x, float y) {
		// These are compared at the end to report whether the view shifted by at least a pixel.
		float oldOffsetX = screenOffsetX;
		float oldOffsetY = screenOffsetY;
		screenMoved = true;

		camera.position.x = x;
		camera.position.y = y;

		if (limitRect) {
			float leftX = Global.scrWidth / 2 / scale + limitX;
			float rightX = limitWidth / 2 + limitX - leftX + (limitX + limitWidth / 2);
			float topY = Global.scrHeight - (Global.scrHeight / 2) / scale - limitY;
			float bottomY = topY - (limitHeight - (Global.scrHeight / scale));
			if (camera.position.x < leftX) {
				camera.position.x = leftX;
			} else if (camera.position.x > rightX) {
				camera.position.x = rightX;
			}
			if (camera.position.y > topY) {
				camera.position.y = topY;
			} else if (camera.position.y < bottomY) {
				camera.position.y = bottomY;
			}
		}
		// Outside a scripted move the target follows the new, clamped position, so render does not
		// pull the camera back.
		if (!movingCamera) {
			targetPosition.set(camera.position.x, camera.position.y);
		}

		screenOffsetX = (Global.DEV_WIDTH / 2) - (int) ((Global.DEV_WIDTH / 2) * scale + (camera.position.x - (Global.scrWidth / 2)) * Global.DEV_WIDTH / Global.scrWidth
				* scale);
		screenOffsetY = (Global.DEV_HEIGHT / 2) - (int) ((Global.DEV_HEIGHT / 2) * scale + (camera.position.y - (Global.scrHeight / 2)) * Global.DEV_HEIGHT / Global.scrHeight
				* scale);
		root.getSpriteBatch().setClipScale(screenOffsetX, screenOffsetY, scale, scale);

		// True when both offsets changed by under a pixel, as when clamping held the camera at a
		// limit.
		return Math.abs(screenOffsetX - oldOffsetX) < 1 && Math.abs(screenOffsetY - oldOffsetY) < 1;
	}

	public Vector3 getCameraPos() {
		// This is the camera's own vector, so writing to it moves the camera without clamping or
		// any offset update.
		return camera.position;
	}

	/** input **/
	public boolean keyDown(int keycode) {
		// pKeyDown and pKeyUp receive converted codes, so subclasses must compare against the
		// mapped values.
		pKeyDown(convertKeyCode(keycode));
		return false;
	}

	public boolean keyTyped(char character) {
		pKeyTyped(character);
		return false;
	}

	public boolean keyUp(int keycode) {
		int code = convertKeyCode(keycode);
		pKeyUp(code);
		// Desktop-only debug keys, tested after conversion. One prints ActionGroup and
		// TextureManager memory use; the other saves a screenshot named by the current
		// millisecond, and a failed capture is only printed.
		if (Gdx.app.getType().equals(Application.ApplicationType.Desktop)) {
			if (code == 41) {
				ActionGroup.printMemoryUse();
				TextureManager.printMemoryUse();
			} else if (code == 31) {
				try {
					ScreenCapture.makeCapturePC("C:/libgdx/" + System.currentTimeMillis() + ".png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/** maps desktop key codes to their Android counterparts **/
	public int convertKeyCode(int keycode) {
		// Only these four codes are remapped; all others pass through unchanged.
		if (keycode == 67) {
			return 4;
		} else if (keycode == 244) {
			return 82;
		} else if (keycode == 245) {
			return 3;
		} else if (keycode == 246) {
			return 84;
		}
		return keycode;
	}

	public void pKeyDown(int i) {

	}

	public void pKeyTyped(char character) {

	}

	public void pKeyUp(int i) {

	}

	public void setEnableLimitRect(boolean b) {
		limitRect = b;
	}

	/** area the camera is kept inside **/
	public void setLimitRect(int x, int y, int width, int height) {
		limitX = x;
		limitY = y;
		limitWidth = width;
		limitHeight = height;
		// Setting the minimum to screen width over limit width means zooming out never shows more
		// than the limit's width, e.g. 800/1600 gives 0.5.
		this.minPinchZoom = (float) Global.scrWidth / (float) limitWidth;
		setScreenOffset();
	}

	/** stage **/
	public void addStage(Stage stage) {
		// Added stages are drawn after the HUD, in insertion order.
		stages.add(stage);
		registerInputProcessor(stage);
	}

	public void removeStage(Stage stage) {
		stages.remove(stage);
		unregisterInputProcessor(stage);
	}

	/** app life **/
	@Override
	public void dispose() {
		// Disposal only asks Gdx.app to exit; no stage is released here.
		Gdx.app.exit();
	}

	public void pause() {

	}

	public void resume() {

	}

	/** render - libgdx main loop **/
	public boolean[] pointerPressed = new boolean[10];
	/**
	 * Allows one-finger panning in touchDragged; setEnablePinchZoom sets it too.
	 */
	public boolean enableDrag;

	public int currPoints;

	/**
	 * Returning true skips clearing, easing and all drawing for the frame, but frame pacing still
	 * runs.
	 */
	public boolean preRender() {
		return false;
	}

	public abstract void render(Graphics g);

	public void afterRender() {

	}

	public void renderHUD(Graphics g) {

	}

	public void afterRenderHUD() {

	}

	@Override
	public void render() {
		step();
		if (!preRender()) {
			GL20 gl = Gdx.graphics.getGL20();
			gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
			gl.glEnable(GL20.GL_BLEND);
			gl.glDisable(GL20.GL_CULL_FACE);
			// ------------------ Render -----------------//
			float deltaZoom = pinchSpeed * (scale < 0.5f ? 0.5f : scale);
			if (Math.abs(targetPinchZoom - scale) > deltaZoom) {
				if (targetPinchZoom > scale) {
					setScreenScale(scale + deltaZoom);
				} else {
					setScreenScale(scale - deltaZoom);
				}
			} else if (targetPinchZoom != scale) {
				setScreenScale(targetPinchZoom);
			}
			if (targetPosition.x != camera.position.x || targetPosition.y != camera.position.y) {
				screenMoved = true;
				float[] s = Tool.calcSpeed(camera.position.x, camera.position.y, targetPosition.x, targetPosition.y, camLineSpeed);
				_setCameraPos(camera.position.x + s[0], camera.position.y + s[1]);
				if (Tool.getDistance(camera.position.x, camera.position.y, targetPosition.x, targetPosition.y) <= camLineSpeed) {
					_setCameraPos(targetPosition.x, targetPosition.y);
					movingCamera = false;
				}
			} else {
				screenMoved = false;
			}
			// Reset before each stage draw, so it restarts for root and again for the HUD.
			renderTimes = 0;
			// Later layers draw over earlier ones: the world stage, then subclass drawing on
			// root's sprite batch, then the HUD and its drawing, then added stages.
			root.draw();
			render(root.getSpriteBatch());
			afterRender();
			renderTimes = 0;
			HUD.draw();
			renderHUD(HUD.getSpriteBatch());
			afterRenderHUD();
			for (int i = 0; i < stages.size(); i++) {
				stages.get(i).draw();
			}
		}
		// This measures the time since the previous frame ended. At fps 60, dur is 16 ms, so a 10
		// ms frame sleeps 6 ms; an overlong frame only yields briefly, and an fps of zero or less
		// disables sleeping.
		long useTime = System.currentTimeMillis() - lastTime;
		if (fps > 0) {
			if (useTime < dur) {
				try {
					Thread.sleep(dur - useTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Thread.sleep(0, 1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		lastTime = System.currentTimeMillis();
		if (LOG_FPS) {
			if (System.currentTimeMillis() - lastFpsTime > 10000) {
				Gdx.app.debug("cat-engine", "fps=" + Gdx.graphics.getFramesPerSecond());
				lastFpsTime = System.currentTimeMillis();
			}
		}
	}

	private long lastFpsTime;

	public void step() {
		// With nothing touching the screen, all pointer state is cleared, so a touch-down without
		// a matching touch-up does not leave a stale count.
		if (!Gdx.input.isTouched()) {
			currPoints = 0;
			for (int i = 0; i < pointerPressed.length; i++) {
				pointerPressed[i] = false;
			}
		}
	}

	/** frame rate **/
	private long lastTime;
	private int fps = 60;
	/**
	 * Initialized after fps, so it starts at 1000 / 60 = 16 by integer division.
	 */
	private int dur = 1000 / fps;

	public int getFps() {
		return fps;
	}

	public int getDuration() {
		return dur;
	}

	public void setFps(int f) {
		fps = f;
		// Zero disables pacing instead of dividing by zero.
		dur = (f == 0 ? 0 : 1000 / f);
	}

	@Override
	public void resize(int width, int height) {
		// Only Global's device size is updated here; the cameras and stages are left as they are.
		Global.setDevSize(width, height);
	}

	public Vector<Stage> stages = new Vector<Stage>();

	/***************************************************************************************************************/
	/** input **/
	/***************************************************************************************************************/
	public static boolean LOG_FPS;
	public static int renderTimes;
	/**
	 * True for frames in which the camera was repositioned; render clears it when the camera sits
	 * at its target.
	 */
	public static boolean screenMoved;

	/**
	 * Must not exceed ten, the length of pointerPressed and the point arrays, or higher pointer
	 * ids would index past them.
	 */
	public int maxPointsSum = 10;

	public static boolean keepAspectRatio;
	public static StageApplicationAdapter instance;
	/************ Point *******************************************************************************/
	public float startScale;

	public final boolean touchDown(float x, float y, int pointer) {
		if (pointer >= 0 && pointer < maxPointsSum) {
			currPoints++;
			pointerPressed[pointer] = true;
			// The scale at the moment a second finger lands becomes the base that pinch zoom
			// multiplies.
			if (currPoints >= 2) {
				startScale = scale;
			}
			y = Global.scrHeight - y;
			downPt.x = x;
			downPt.y = y;
			downPoints[pointer].x = x;
			downPoints[pointer].y = y;
			// The point is stored shifted by the camera's distance from its centered position, the
			// same form touchDragged computes for comparison.
			dragPoints[pointer].x = x - (camera.position.x - Global.scrWidth / 2);
			dragPoints[pointer].y = camera.position.y - Global.scrHeight / 2 + y;
			pointsStatus[pointer].x = x;
			pointsStatus[pointer].y = y;

			return pTouchDown(x, y, pointer);
		} else {
			return false;
		}
	}

	public final boolean touchDragged(float x, float y, int pointer) {
		if (pointer >= 0 && pointer < maxPointsSum) {
			// Panning needs drag enabled and a single finger, so a pinch never pans.
			boolean isDrag = enableDrag;
			if (currPoints > 1) {
				isDrag = false;
			}
			lastPointer = pointer;
			y = Global.scrHeight - y;
			// The hook receives y-flipped coordinates before the camera shift is applied.
			pTouchDragged(x, y, pointer);
			x -= (camera.position.x - Global.scrWidth / 2);
			y += (camera.position.y - Global.scrHeight / 2);
			dragPt.x = x;
			dragPt.y = y;
			// The change from the previous drag point on each enabled axis is added to the camera;
			// setScreenOffset then clamps the camera and updates the offsets.
			if (isDrag) {
				float dx = 0;
				float dy = 0;
				if (xDrag) {
					dx = dragPoints[pointer].x - x;
				}
				if (yDrag) {
					dy = y - dragPoints[pointer].y;
				}
				camera.position.add(dx, dy, 0);
				setScreenOffset();
			}
			dragPoints[pointer].x = x;
			dragPoints[pointer].y = y;
			pointsStatus[pointer].x = x;
			pointsStatus[pointer].y = y;
		}
		return false;
	}

	public final boolean touchUp(float x, float y, int pointer) {
		if (pointer >= 0 && pointer < maxPointsSum) {
			pointerPressed[pointer] = false;
			y = Global.scrHeight - y;
			upPt.x = x;
			upPt.y = y;
			downPoints[pointer].x = 0;
			downPoints[pointer].y = 0;
			pointsStatus[pointer].x = 0;
			pointsStatus[pointer].y = 0;
			// The count never drops below zero, even after step has already reset it.
			currPoints = (currPoints - 1 >= 0 ? currPoints - 1 : 0);
			// When a pinch ends with one finger left, the target freezes at the current scale, so
			// easing stops where the pinch left it.
			if (enablePinchZoom && currPoints == 1) {
				targetPinchZoom = scale;
			}
			return pTouchUp(x, y, pointer);
		} else {
			return false;
		}
	}

	public int getPointSum() {
		return currPoints;
	}

	public boolean pTouchMoved(float x, float y) {
		return false;
	}

	public void pHUDToucDown(float x, float y, int pointer) {

	}

	public void pHUDTouchDragged(float x, float y, int pointer) {

	}

	public void pHUDTouchUp(float x, float y, int pointer) {

	}

	public boolean pTouchDown(float x, float y, int pointer) {
		return false;
	}

	public boolean pTouchDragged(float x, float y, int pointer) {
		return false;
	}

	public boolean pTouchUp(float x, float y, int pointer) {
		return false;
	}

	private int lastPointer;
	public Vector2 downPt, dragPt, upPt;
	/**
	 * Indexed by pointer id and sized ten to match maxPointsSum.
	 */
	public Vector2[] downPoints = new Vector2[10];
	public Vector2[] dragPoints = new Vector2[10];
	public Vector2[] pointsStatus = new Vector2[10];

	/************ Setting *******************************************************************************/
	public boolean xDrag = true, yDrag = true;
	public float pinchSpeed = 0.025f, maxPinchZoom = 5.0f, minPinchZoom = 1.0f, targetPinchZoom = 1.0f;
	public boolean enablePinchZoom;
	/**
	 * The per-frame distance for scripted moves, which is also render's snap threshold.
	 */
	private float camLineSpeed;
	/**
	 * Set by moveCamera and cleared when render reaches the target; while it is set, _setCameraPos
	 * leaves targetPosition alone.
	 */
	private boolean movingCamera;

	public void setEnablePinchZoom(boolean b) {
		// Enabling pinch zoom turns one-finger drag on or off along with it.
		this.enablePinchZoom = b;
		setEnableDrag(b);
	}

	public void setEnableDrag(boolean b) {
		this.enableDrag = b;
	}

	public void setEnableXDrag(boolean b) {
		this.xDrag = b;
	}

	public void setEnableYDrag(boolean b) {
		this.yDrag = b;
	}

	public void setPinchZoomSettings(float min, float max, float speed) {
		// The zoom callback applies max first and then min, so min wins if set above max.
		this.minPinchZoom = min;
		this.maxPinchZoom = max;
		this.pinchSpeed = speed;
	}

}
