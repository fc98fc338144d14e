package com.ixrerel.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * 简单的数学工具集合
 *
 */
public class GameMath {
	public static final int MAX_INT = Integer.MAX_VALUE;// 2147483647
	/** 常用PI常量 */
	public static final float PI = MathUtils.PI;

	public static final float[] atanValue = new float[0];

	public static long nowTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Whole seconds, truncated.
	 */
	public static long nowTime() {
		return nowTimeMillis() / 1000;
	}

	/**
	 * Counts whole days since the epoch. getTimeInMillis does not depend on the time zone, so the
	 * day changes at UTC midnight.
	 */
	public static long nowData() {
		return Calendar.getInstance().getTimeInMillis() / (24 * 60 * 60 * 1000);
	}

	/**
	 * Requires StaticsVariables.client to be set. The result is in whole seconds.
	 */
	public static long nowServerTime() {
		return StaticsVariables.client.getServerTime() / 1000;
	}

	public static long nowServerMilliisTime() {
		return StaticsVariables.client.getServerTime();
	}

	/**
	 * A new SimpleDateFormat is made per call, since that class is not thread-safe. Output uses
	 * the default time zone, as in the two methods below.
	 */
	public static String getTime(long t) {
		Date date = new Date(t);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
	}

	public static String getTimemmddhhmm(long t) {
		Date date = new Date(t);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return new SimpleDateFormat("MM-dd HH:mm").format(calendar.getTime());
	}

	public static String getTime2(long t) {
		Date date = new Date(t);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
	}

	// 毫秒转成 天、时、分、秒
	public static int[] tra_Time(long t) {
		// Converts milliseconds to day, hour, minute and second, each truncated: 90,061,000 ms
		// gives {1, 1, 1, 1}.
		int[] out = new int[] { 0, 0, 0, 0 };
		int value = (int) (t / 1000);
		out[0] = value / (24 * 60 * 60); // 天
		out[1] = value % (24 * 60 * 60) / (60 * 60); // 小时
		out[2] = value % (60 * 60) / 60; // 分
		out[3] = value % 60;
		return out;
	}

	// 毫秒转成 时、分、秒
	public static int[] tra_Time2(long t) {
		int[] out = new int[] { 0, 0, 0 };
		// Hours are not folded into days: 90,061,000 ms gives {25, 1, 1}.
		int value = (int) (t / 1000);
		out[0] = value / (60 * 60); // 小时
		out[1] = value % (60 * 60) / 60; // 分
		out[2] = value % 60;
		return out;
	}

	/**
	 * 以libgdx的方式读取内部文件内容
	 *
	 * @param path
	 * @return
	 */
	public static String readGdxFile(String path) {
		// The whole file is read using available() as its size and decoded with the platform
		// default charset. Any failure prints a message and returns "", the same as an empty file.
		try {
			DataInputStream is = new DataInputStream(Gdx.files.internal(path).read());
			byte[] ss = new byte[is.available()];
			is.readFully(ss);
			String sss = new String(ss);
			is.close();
			return sss;
		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 以libgdx的方式写入本地文件内容
	 *
	 * @param path
	 * @param data
	 * @param override
	 *            是否追加写入
	 */
	public static void writeGdxFile(String path, String data, boolean override) {
		try {
			// FileHandle.writeString treats the boolean as append, so true adds to the end and
			// false replaces the file. Failures are only printed.
			Gdx.files.local(path).writeString(data, override);
		} catch (Exception e) {
			System.out.println("写入文件内容出错");
			e.printStackTrace();
		}
	}

	/**
	 * 以java的方式读取文件内容并打印
	 *
	 * @param url
	 * @return 传入的路径
	 */
	public static String readJavaFile(String url) {
		// Returns the given path, not the content; the content is only printed, with each line
		// ending in "\n". A missing file prints a message and still returns the path.
		String path = url;
		String tempString = "";
		String line = null;
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			fis = new FileInputStream(path);
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);
			while ((line = br.readLine()) != null) {
				tempString = tempString + line + "\n";
			}
			System.out.println(tempString);

		} catch (FileNotFoundException e) {
			System.out.println("找不到指定文件");
		} catch (IOException e) {
			System.out.println("读取文件失败");
		} finally {
			try {
				if (br != null)
					br.close();
				if (isr != null)
					isr.close();
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return url;
	}

	/**
	 * @method getAngelPoint 已知旋转起始点，旋转角度，旋转半径求相对中心点的绝对位移。
	 * @param dPointX
	 *            dPointY 旋转中心
	 * @param rota
	 *            旋转角度
	 * @param atDistanceValue
	 *            旋转半径
	 * @return 旋转绝对位移 []={0,0}
	 * @throws 無
	 */
	public static float[] getAngelPoint(final float dPointX, final float dPointY, final float rota, final float atDistanceValue) {
		// Y is subtracted, so on a y-down screen angles turn counterclockwise: center (0,0), 90
		// degrees and radius 10 give about (0,-10).
		float[] pos = new float[] { 0, 0 };
		float rad = GameMath.Hudu(rota);
		pos[0] = dPointX + MathUtils.cos(rad) * atDistanceValue;
		pos[1] = dPointY - atDistanceValue * MathUtils.sin(rad);
		return pos;
	}

	public static float getRad(final float pointX1, final float pointY1, final float pointX2, final float pointY2) {
		return GameMath.Hudu(getAngel(pointX1, pointY1, pointX2, pointY2));
	}

	public static float getRad2(final float pointX1, final float pointY1, final float pointX2, final float pointY2) {
		// v1:(x1,y1),v2:(x2,y2)
		float r = 0;
		// 注意：最后「y1-y2」这里，因为P2在P1的下方，此时的弧度应该是负的
		if (pointX1 == pointX2 && pointY1 == pointY2)
			return 0;
		// acos yields 0 to π, and the sign taken from the y order extends this to -π to π. For
		// example, (0,0) to (0,-5) gives -π/2. Coincident points return 0 above, which avoids 0/0.
		r = (float) (Math.acos((pointX2 - pointX1) / (float) Math.sqrt(Math.pow((pointX2 - pointX1), 2) + Math.pow((pointY1 - pointY2), 2))));
		if (pointY2 < pointY1)
			r = -r;

		return r;
	}

	/**
	 * 求已知端点坐标的射线与x轴的开度，按逆时针方向，坐标相同时返回0
	 *
	 * @param pointX1
	 * @param pointY1
	 * @param pointX2
	 * @param pointY2
	 * @return
	 */
	public static float getAngel(final float pointX1, final float pointY1, final float pointX2, final float pointY2) {
		// Without this guard getA(0, 0) would return 180, so coincident points get 0 instead.
		if (pointX1 == pointX2 && pointY1 == pointY2) {
			return 0;
		}
		// Y is passed as y1 - y2, so the angle grows counterclockwise on a screen whose y grows
		// downward. (0,0) to (10,0) gives 0, and (0,0) to (0,-10) gives 90.
		return getA(pointY1 - pointY2, -(pointX1 - pointX2));
	}

	/**
	 * Returns the arc tangent of a value; MathUtils.atan2 in radians and mirror in
	 * the Y axis to produce an angle that increases clockwise. The given angle
	 * 360°-0°
	 *
	 * @param x
	 *            the value of the parameter
	 */
	public static float getA(final float y, final float x) {
		// A zero y is answered exactly: positive x gives 0, and x of zero or less gives 180.
		if (y == 0) {
			if (x > 0) {
				return 0;
			}
			return 180;
		} else {
			float a = MathUtils.atan2(y, x);
			// Java's % keeps the dividend's sign, so 1080 (three full turns) is added first to
			// make negative atan2 results positive. For example, a = -π/2 gives (-90 + 1080) % 360
			// = 270. The result lies in [0, 360).
			return (a * 180 / PI + 180 * 6) % 360;
		}
	}

	/**
	 * Brings any angle into [0, 360), e.g. -90 gives 270 and 540 gives 180.
	 */
	public static float setRota(float rota) {
		return ((rota % 360) + 360) % 360;
	}

	/**
	 * 以(targetX, targetY)为中心，按半径iValue和角度angle计算位置
	 *
	 * @param iValue
	 * @param targetX
	 * @param targetY
	 * @param angle
	 * @return
	 */
	static int[] getCircle(int iValue, int targetX, int targetY, float angle) {
		int[] pos = new int[2];
		pos[0] = (int) (iValue * cos(angle)) + targetX;
		pos[1] = (int) (iValue * sin(angle)) + targetY;
		return pos;
	}

	/**
	 * @method bInCircle[方法]判断两点是否在一个圆形范围之内，利用点到中心点距离不大于半径，不用计算开方。
	 * @param p1x
	 * @param p1y
	 *            点1
	 * @param p2x
	 * @param p2y
	 *            点2
	 * @param radius
	 *            距离
	 * @return true 在范围之内 else 不在范围的内
	 * @throws 無
	 */
	public static boolean bInCircle(float p1x, float p1y, float p2x, float p2y, float radius) {
		// Two cheap rejects on each axis come first. Then a cheap accept applies when the
		// Manhattan distance is within the radius, since that distance is never less than the
		// straight one. Only the remaining cases pay for the squared test, and boundary points
		// count as inside. With radius 10 and dx = dy = 6, Manhattan 12 fails but 72 <= 100
		// passes.
		if (Math.abs(p1x - p2x) > radius)
			return false;
		if (Math.abs(p1y - p2y) > radius)
			return false;
		if (Math.abs(p1x - p2x) + Math.abs(p1y - p2y) <= radius)
			return true;
		return (p1x - p2x) * (p1x - p2x) + (p1y - p2y) * (p1y - p2y) <= radius * radius;
	}

	public static void main(String[] args) {
		// Benchmark that times ten million bInCircle calls and prints the elapsed milliseconds.
		// nextFloat is always below 1, so every call ends at the Manhattan accept.
		long now = System.currentTimeMillis();
		Random rnd = new Random();
		for (int i = 0; i < 10000000; i++) {
			bInCircle(rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), 10);
		}
		System.out.println(System.currentTimeMillis() - now);
	}

	/**
	 * isInSector [方法]判断一个点是否在一个扇形范围之内
	 *
	 * @param px
	 *            py
	 *            点
	 * @param cx
	 *            cy
	 *            中点
	 * @param start
	 *            start 起始角度
	 * @param end
	 *            end 结束角度
	 * @param rad
	 *            范围半径
	 * @return true 在范围之内 else 不在范围的内
	 * @throws 無
	 */
	public static boolean isInSector(float px, float py, float cx, float cy, float start, float end, float rad) {

		// start and end are in getAngel degrees. Equal bounds accept the whole circle. When end is
		// below start the sector wraps through 0, so 300 to 30 accepts 350 and 10. A point on the
		// center has angle 0.
		if (bInCircle(px, py, cx, cy, rad)) {
			float a = getAngel(cx, cy, px, py);
			if (end == start) {
				return true;
			} else {
				if (end > start) {
					if (a >= start && a <= end) {
						return true;
					}
				} else if (end < start) {
					if (a <= end || a >= start) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @method bCircleWithCircle [方法]判断两个圆是否相交
	 * @param pointX1
	 * @param pointY1
	 *            第一个圆的中心点
	 * @param atDistanceValue1
	 *            第一个圆的半径
	 * @param pointX2
	 * @param pointY2
	 *            第二个圆的中心点
	 * @param atDistanceValue2
	 *            第二个圆的半径
	 * @return true 相交
	 * @throws 無
	 */
	public static boolean bCircleWithCircle(int pointX1, int pointY1, int atDistanceValue1, int pointX2, int pointY2, int atDistanceValue2) {
		// Uses strict <, so circles that only touch do not count.
		return GetDistance(pointX1, pointY1, pointX2, pointY2) < atDistanceValue1 + atDistanceValue2;
	}

	/**
	 *
	 * @method relativePosition [方法]按原点和旋转角度计算相对坐标对应的实际坐标
	 * @param orginX
	 *            原点
	 * @param orginY
	 * @param rota
	 *            相对角度
	 * @param x
	 *            相对的X坐标
	 * @param y
	 *            相对的y坐标
	 * @return 实际坐标 []={0,0}
	 * @throws 無
	 */
	public static float[] relativePosition(float orginX, float orginY, float rota, float x, float y) {
		float[] pos = new float[] { x, y };
		// Adding 1080 keeps the angle difference non-negative before % for rota up to 1080.
		float radious = Hudu((getAngel(0, 0, x, -y) - rota + 1080) % 360);
		float d = (float) Math.sqrt(x * x + y * y);
		pos[0] = orginX + MathUtils.cos(radious) * d;
		pos[1] = orginY + d * MathUtils.sin(radious);
		return pos;
	}

	/**
	 * Returns the sine of the specified value in radians.
	 */
	public static float sin(float rad) {
		return (float) Math.sin(rad);
	}

	/**
	 * Returns the cosine of the specified value in radians.
	 */
	public static float cos(float rad) {
		return (float) Math.cos(rad);
	}

	/**
	 * Returns the arc sine in radians of the specified value.
	 */
	public static float asin(float fValue) {
		return (float) Math.asin(fValue);
	}

	/**
	 * Returns the arc cosine in radians of the specified value.
	 */
	public static float acos(float fValue) {
		return (float) Math.acos(fValue);
	}

	/**
	 * 勾股定理计算两点间距离
	 *
	 * @param pointX1
	 * @param pointY1
	 * @param pointX2
	 * @param pointY2
	 * @return
	 */
	public static float GetDistance(float pointX1, float pointY1, float pointX2, float pointY2) {
		float a = pointX1 - pointX2;
		float b = pointY1 - pointY2;
		return (float) Math.sqrt(a * a + b * b);
	}

	public static float GetDistanceSquare(float pointX1, float pointY1, float pointX2, float pointY2) {
		float a = pointX1 - pointX2;
		float b = pointY1 - pointY2;
		// Skips the square root, so compare the result with a squared range.
		return (float) a * a + b * b;
	}

	/**
	 * @method Hudu [方法]角度转成弧度(angel=[0-360])
	 * @param angel
	 * @return
	 * @throws 無
	 */
	public final static float Hudu(float angel) {
		// The factor is π/180, so 180 gives about 3.14159. Input is not limited to 0-360.
		return (float) (angel * 0.017453292f);
	}

	/**
	 * @method setDir [方法]计算从起点指向终点的方向角度
	 * @param sx
	 * @param sy
	 * @param tx
	 * @param ty
	 *            sx->tx sy->ty
	 * @return
	 * @throws 無
	 */
	static int setDir(int sx, int sy, int tx, int ty) {
		// Returns whole degrees, clockwise on screen: 0 toward smaller y, 90 toward +x, 180 toward
		// +y, 270 toward -x. For example, (0,0) to (0,5) gives 180. The distance is truncated to
		// int before dividing, so _cos never exceeds 1 in size. Equal points give 0f/0 = NaN,
		// which fails every comparison and returns 90.
		int dx = tx - sx, dy = ty - sy;
		float _cos = (float) dx / (int) Math.sqrt(dx * dx + dy * dy);
		if (_cos == 0) {
			if (dy < 0)
				return 0;
			else
				return 180;
		}
		if (_cos < 0) {
			if (dy == 0) {
				return 270;
			} else {
				if (dy > 0) {
					return 180 + (int) (GameMath.asin(Math.abs(_cos)) * 180 / PI);
				} else {
					return 360 - (int) (GameMath.asin(Math.abs(_cos)) * 180 / PI);
				}
			}
		} else {
			if (dy == 0) {
				return 90;
			} else {
				if (dy > 0) {
					return 180 - (int) (GameMath.asin(Math.abs(_cos)) * 180 / PI);
				} else {
					return 0 + (int) (GameMath.asin(Math.abs(_cos)) * 180 / PI);
				}
			}
		}
	}

	/**
	 * @method Jiaodu [方法]弧度转成角度
	 * @param hudu
	 * @return
	 * @throws 無
	 */
	public final static float Jiaodu(float hudu) {
		// π gives 180.
		return (float) (hudu * (180.0f / MathUtils.PI));
	}

	/**
	 * @method rotaCha [方法]计算两角度相差的最小角度，取值范围360-0或0-360的都不行，360就是0
	 * @param rota0
	 * @param rota1
	 * @return
	 * @throws 無
	 */
	public final static float rotaCha(float rota0, float rota1) {
		// Adding 1080 before % maps any input of -1080 or more into [0, 360). A difference within
		// [-180, 180] is returned as is, and a multiple of 360 means equal and gives 0.
		rota0 = (rota0 + 1080) % 360;
		rota1 = (rota1 + 1080) % 360;
		float r = rota1 - rota0;
		if (r % 360 == 0)
			return 0;// 相等
		if (r > 0 && r <= 180)// 龙01，顺时针
			return r;
		else if (r > 180)// 龙02，逆时针
			return rota1 - rota0 - 360;
		else if (r < 0 && r >= -180)// 龙03，逆时针
			return r;
		else if (r < -180)// 龙04，顺时针
			return 360 + rota1 - rota0;

		return 0;
	}

	/**
	 * @method getRotaDir [方法]根据两角度之差返回旋转方向，差值在fix范围内返回0
	 * @param rota0
	 * @param rota1
	 * @param angel
	 * @param fix
	 * @return
	 * @throws 無
	 */
	public final static byte getRotaDir(float rota0, float rota1, float angel, float fix) {
		// Codes follow the shortest signed turn from rota0 to rota1. Within angle, 3 means
		// positive and 4 negative; beyond it, 1 means positive and 2 negative. For example, rota0
		// 350, rota1 10, angle 30, fix 2 give r = -340, a shortest turn of +20, so 3.
		rota0 = (rota0 + 1080) % 360;
		rota1 = (rota1 + 1080) % 360;
		float r = rota1 - rota0;

		// Both tests are needed to catch near-equal angles on either side of the 0/360 seam. For
		// example, 359 and 1 with fix 2 give r = -358, which returns 0.
		if (Math.abs(r) <= fix || Math.abs(r) >= 360 - fix)
			return 0;

		if (r > 0 && r <= angel)// 龙01，顺时针
			return 3;
		else if (r > angel && r <= 180)// 龙02，逆时针
			return 1;
		else if (r > 180 && r <= 360 - angel)// 龙02，逆时针
			return 2;
		else if (r > 360 - angel) {
			return 4;
		} else if (r < 0 && r >= -angel)// 龙03，逆时针
			return 4;
		else if (r < -angel && r >= -180)// 龙03，逆时针
			return 2;
		else if (r < -180 && r >= -360 + angel)// 龙04，顺时针
			return 1;
		else if (r < -360 + angel)// 龙04，顺时针
			return 3;

		return 0;
	}

	/**
	 * @method rotaCha2 [方法]计算两角度的差值(不取最小角度)，360就是0
	 * @param rota0
	 * @param rota1
	 * @return
	 * @throws 無
	 */
	public final static float rotaCha2(float rota0, float rota1) {
		// Gives the raw difference in (-360, 360) without turning the shorter way: 350 to 10 gives
		// -340.
		rota0 = (rota0 + 1080) % 360;
		rota1 = (rota1 + 1080) % 360;
		float r = rota1 - rota0;
		if (r % 360 == 0)
			return 0;// 相等
		else
			return r;
	}

	/**
	 * 是否在矩形类内
	 * 
	 * @param pointX1
	 * @param pointY1
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return
	 */
	public static boolean IsInRect(float pointX1, float pointY1, float x, float y, float w, float h) {
		// Edges are inclusive. With negative w or h, no point can pass.
		if (pointX1 < x)// 点在矩阵左边排除
			return false;
		if (pointY1 < y)// 点在矩阵上边排除
			return false;
		if (pointX1 < x)// 点在矩阵左边排除
			return false;
		if (pointX1 > x + w)// 点在矩阵右边排除
			return false;
		if (pointY1 < y)// 点在矩阵上边排除
			return false;
		if (pointY1 > y + h)// 点在矩阵下边排除
			return false;
		return true;
	}

	/**
	 * 是否在矩形类内
	 *
	 * @param pointX1
	 * @param pointY1
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return
	 */
	public static boolean bInRect(float pointX1, float pointY1, float x, float y, float w, float h) {
		// Same test as IsInRect.
		if (pointX1 < x)// 点在矩阵左边排除
			return false;
		if (pointY1 < y)// 点在矩阵上边排除
			return false;
		if (pointX1 < x)// 点在矩阵左边排除
			return false;
		if (pointX1 > x + w)// 点在矩阵右边排除
			return false;
		if (pointY1 < y)// 点在矩阵上边排除
			return false;
		if (pointY1 > y + h)// 点在矩阵下边排除
			return false;
		return true;
	}

	/**
	 * 矩形与矩形是否相交
	 *
	 * @param x1
	 * @param y1
	 * @param w1
	 * @param h1
	 * @param x2
	 * @param y2
	 * @param w2
	 * @param h2
	 * @return
	 */
	public static boolean bRectWithRect(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Comparisons are strict, so rectangles sharing only an edge do not intersect.
		return x1 < (x2 + w2) && x2 < (x1 + w1) && y1 < (y2 + h2) && y2 < (y1 + h1);
	}

	/**
	 * 矩形与矩形是否相交
	 *
	 * @param x1
	 * @param y1
	 * @param w1
	 * @param h1
	 * @param x2
	 * @param y2
	 * @param w2
	 * @param h2
	 * @return
	 */
	public static boolean bRectWithRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < (x2 + w2) && x2 < (x1 + w1) && y1 < (y2 + h2) && y2 < (y1 + h1);
	}

	/**
	 * @method hit2[方法]判断两个矩形是否碰撞
	 * @param pointX1
	 *            x
	 * @param pointY1
	 *            y
	 * @param atDistanceValue2
	 *            w
	 * @param atDistanceValue3
	 *            h
	 * @param bulletX
	 * @param bulletY
	 * @param bulletW
	 * @param bulletH
	 * @return true 碰撞
	 */
	public static boolean hit2(float pointX1, float pointY1, float atDistanceValue2, float atDistanceValue3, float bulletX, float bulletY, float bulletW, float bulletH) {
		// Edges are inclusive here, unlike bRectWithRect, so rectangles that only touch collide.
		if (pointX1 > bulletX + bulletW) {
			return false;
		}
		if (bulletX > pointX1 + atDistanceValue2) {
			return false;
		}
		if (pointY1 > bulletY + bulletH) {
			return false;
		}
		if (bulletY > pointY1 + atDistanceValue3) {
			return false;
		}
		return true;
	}

	/**
	 * @method inDistance[方法]判断两个点是否在一个距离范围之内，d为距离的平方
	 * @param x0
	 *            y0 点1
	 * @param x1
	 *            y1 点2
	 * @param d
	 *            距离的平方
	 * @return true 在范围之内
	 */

	public static boolean inDistance(float x0, float y0, float x1, float y1, float d) {
		float xx = x0 - x1;
		float yy = y0 - y1;
		// d is the squared distance and the test is strict. For a range of 5 pass 25; a point
		// exactly 5 away fails.
		return xx * xx + yy * yy < d;
	}

	/**
	 * 判断是否为负数
	 *
	 * @param a
	 * @return a<0 时为true
	 */
	public static boolean isNegative(int a) {
		return a < 0;
	}

	/**
	 * 判断角度dPointX是否在方向angle的右侧
	 *
	 * @param dPointX
	 *            要判断的角度
	 * @param dPointY
	 * @param dRota
	 * @param angle
	 *            方向角度
	 * @return boolean
	 * @throws 無
	 */
	public static boolean isOnRight(float dPointX, float dPointY, float dRota, float angle) {
		// Both angles are in degrees within [0, 360). For angle in [0, 180), the result is true
		// unless dPointX lies in [angle, angle + 180); with angle 90, 45 gives true and 200 gives
		// false. For angle in [180, 360), it is true only within [angle - 180, angle). Any other
		// angle always gives true.
		if (angle >= 0 && angle < 180) {// 角度在0-180度之间
			float x = dPointX;
			x = x - angle;
			if (x >= 0 && x < 180) {// 在直线的右侧
				return false;
			}
		}
		if (angle >= 180 && angle < 360) {// 角度在180-360度之间
			float x = dPointX;
			x = x - angle;
			if (x >= 0 || x < -180) {// 在直线的右侧
				return false;
			}
		}

		return true;
	}

	/**
	 * @method isOnRight[方法]判断点是否在以中心点出发、方向为angle的射线右边
	 * @param dPointX
	 * @param dPointY
	 *            点
	 * @param centerX
	 * @param centerY
	 *            中心点
	 * @param angle
	 *            方向角度
	 * @return boolean
	 * @throws 無
	 */
	public static boolean isOnRight(float dPointX, float dPointY, float centerX, float centerY, float angle) {
		// Same rule, using the direction from center to point as measured by getAngel. A point on
		// the center has direction 0.
		float a = getAngel(centerX, centerY, dPointX, dPointY);
		if (angle >= 0 && angle < 180) {// 角度在0-180度之间
			float x = a - angle;
			if (x >= 0 && x < 180) {
				return false;
			}
		}
		if (angle >= 180 && angle < 360) {// 角度在180-360度之间
			float x = a - angle;
			if (x >= 0 || x < -180) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @description 判断直线是否与矩形相交
	 */
	public static boolean isLineIntersectRectangle(int x0, int y0, int x1, int y1, int x, int y, int w, int h) {
		int x2 = x + w;
		int y2 = y + h;
		// The line through both ends is a*x + b*y + c = 0, and the sign for each corner tells its
		// side. For example, (0,0) to (10,0) gives a = 0, b = 10, c = 0.
		int a = y0 - y1;
		int b = x1 - x0;
		int c = x0 * y1 - x1 * y0;

		// 直线若不把任一条对角线的两端分在两侧(或经过顶点)，则不相交
		int v1 = a * x + b * y + c;
		int v2 = a * x2 + b * y2 + c;
		if ((v1 < 0 || v2 > 0) && (v1 > 0 || v2 < 0)) {
			int v3 = a * x + b * y2 + c;
			int v4 = a * x2 + b * y + c;
			if ((v3 < 0 || v4 > 0) && (v3 > 0 || v4 < 0)) {
				return false;
			}
		}
		if (x > x2) {
			int temp = x2;
			x2 = x;
			x = temp;
		}
		if (y < y2) {
			int temp = y2;
			y2 = y;
			y = temp;
		}
		// 线段两端不能同时在矩形同一侧之外
		return (x0 >= x || x1 >= x) && (x0 <= x2 || x1 <= x2) && (y0 <= y || y1 <= y) && (y0 >= y2 || y1 >= y2);
	}

	/**
	 * @description 判断两数符号是否相反
	 */
	public static boolean isOpposite(int arg0, int arg1) {
		// Zero counts as neither sign, so any zero argument gives false.
		if (arg0 > 0 && arg1 < 0) {
			return true;
		} else if (arg0 < 0 && arg1 > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @description 判断是否为正数
	 */
	public static boolean isPositive(int arg0) {
		return arg0 > 0;
	}

}
