/*
 * Converts between hex cells, packed int keys and positions on the big, little and middle maps. It
 * also answers neighbour, ring, distance, facing-angle and on-screen questions about cells. Odd
 * rows are shifted right by half a cell, and nearly every method goes through XYtoKey and KeytoXY,
 * so the key packing and the row-parity rule must stay the same everywhere. setBigMapCameraXY
 * writes the shared camera in AllUI and the released point of InterstellarCover.worldBattle_Map.
 * The one-argument isGridExist reads the static UI_WorldBattle_Map.allHGrids.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.user.interstellar.data.SaveData;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.ui.AllUI;
import com.ixrerel.ui.UI_WorldBattle_Map;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Sta_Hegemony {

	static public final int TOTALPERW_GRID_NUM=100;//每行最多100個格子
	static public final int TOTALPERH_GRID_NUM=100;//每列最多100個格子
	
	static public final int showWNUM=16;//宽度最多显示16个格子
	static public final int showHNUM=11;//高度最多显示11个格子
	
	static public final float gridW=98;//六边形的格子的宽度
	static public final float gridH=82;//六边形的格子的高度
	static public final float gridH2=110;//六边形的格子的高度
	
	//小地圖格子的宽度和高度
	static public final float littleMapGridW=2;//六边形的格子的宽度
	static public final float littleMapGridH=2;//六边形的格子的高度
	
	//中地圖格子的宽度和高度
	static public final float middleMapGridW=6;//六边形的格子的宽度
	static public final float middleMapGridH=6;//六边形的格子的高度
	//中地圖格六边形的半径
	static public final float middleMapGridR=3.5f;
	
	static public final byte GRIDSHOWSTATUS_全暗=0;
	static public final byte GRIDSHOWSTATUS_半暗=1;
	static public final byte GRIDSHOWSTATUS_亮=3;
	
	/**
	 * Direction codes 0 to 5, clockwise from the left neighbour. They index getAroudGridsKey's
	 * result, are the input of getRota and getRota2, and are the output of getSide.
	 */
	static public final byte SIDE_左边=0;
	static public final byte SIDE_左上=1;
	static public final byte SIDE_右上=2;
	static public final byte SIDE_右边=3;
	static public final byte SIDE_右下=4;
	static public final byte SIDE_左下=5;
	
	//定义看到的格子(前后方向)，注意单位是以中心格子为起始的周边格子
	static public final int CANSEEGRIDNUM=3;
	
	//定义驻守模式可以移动的格子
	static public final byte CANMOVEGRIDNUM_驻守=1;
	
	//定义 飘着可以移动的格子
	static public final byte CANMOVEGRIDNUM_飘着=3;
	
	//根据格子x,y获取格子在屏幕当中的xy坐标,存在优化空间
	public static float[] setXY(int gridX,int gridY){
		float[] xy=new float[]{0,0};
		// Odd rows shift right by half a cell and higher rows get more negative y, so cell (1,1)
		// lands at (147,-82).
		xy[0]=gridW*gridX+(gridY%2==0 ? 0:gridW/2);
		xy[1]=-gridH*gridY;
		return xy;
	}
	
	
	//根据key获取格子在屏幕当中的xy坐标,存在优化空间
	public static float[] setXY(int gridKey){
		int[] a=KeytoXY(gridKey);
		int x=a[0];
		int y=a[1];
		float[] xy=new float[]{0,0};
		xy[0]=gridW*x+(y%2==0 ? 0:gridW/2);
		xy[1]=-gridH*y;
		return xy;
	}
	
	
	//根据格子x,y坐标获取小地图中的x,y坐标
	public static float[] setLittleMapXY(int x,int y,CollisionArea[] baseArea){
		float[] xy=new float[]{0,0};
		// Same layout as setXY with 2-unit cells, offset from the centre of baseArea[0].
		xy[0]=littleMapGridW*x+(y%2==0 ? 0:littleMapGridW/2)+baseArea[0].centerX();
		xy[1]=-littleMapGridH*y+baseArea[0].centerY();
		return xy;
	}
	
	
	//通过9800 和8200得到了比例，再设置x,y坐标
	public static float[] setLittleMapXY2(float x,float y,CollisionArea[] baseArea){
		float[] xy=new float[]{0,0};
		// 9800 and 8200 equal 100*gridW and 100*gridH, so these factors scale big-map coordinates
		// to the size of baseArea[0]. y is not negated, since big-map y already has its sign from
		// setXY.
		float beishuX=baseArea[0].getWidth()/9800;//这个需要计算一下
		float beishuY=baseArea[0].getHeight()/8200;//这个需要计算一下
		xy[0]=beishuX*x+baseArea[0].centerX();
		xy[1]=beishuY*y+baseArea[0].centerY();
		return xy;
	}
	
	
	
	//根据格子x,y坐标获取中地图中的x,y坐标
	public static float[] setMiddleMapXY(int x,int y,CollisionArea[] baseArea){
		float[] xy=new float[]{0,0};
		xy[0]=middleMapGridW*x+(y%2==0 ? 0:middleMapGridW/2)+baseArea[3].centerX();
		xy[1]=-middleMapGridH*y+baseArea[3].centerY();
		return xy;
	}
	
	
	//根据中地图中的x,y坐标获取格子的key
	public static int setMiddleKey( float x, float y,CollisionArea[] baseArea){
		int[] a=new int[]{0,0};
		// The row is found first because the half-cell shift of odd rows must be removed from x
		// before dividing. The (int) cast truncates toward zero.
		a[1]=(int) ((baseArea[3].centerY()-y)/middleMapGridH);
		x=x-baseArea[3].centerX()-(a[1]%2==0 ? 0:middleMapGridW/2);
		a[0]=(int) (x/middleMapGridW);
		return Sta_Hegemony.XYtoKey(a[0],a[1]);
	}
	
	//通过小地图比例得到大地图的x,y坐标
	public static float[] setBigMapXY(float x,float y,CollisionArea[] baseArea){
		float[] xy=new float[]{0,0};
		float beishuX=baseArea[0].getWidth()/9800;
		float beishuY=baseArea[0].getHeight()/8200;
		// Inverts setLittleMapXY2: the centre is subtracted, then the same factors are divided
		// out.
		xy[0]=(x-baseArea[0].centerX())/beishuX+0;
		xy[1]=(y-baseArea[0].centerY())/beishuY+0;
		return xy;
	}
	
	
	//通过小地图比例设置大地图的镜头x,y坐标
	public static void setBigMapCameraXY(float x,float y,CollisionArea[] baseArea){
		float beishuX=baseArea[0].getWidth()/9800;
		float beishuY=baseArea[0].getHeight()/8200;
		AllUI.hCameraX=(x-baseArea[0].centerX())/beishuX+0;
		AllUI.hCameraY=(y-baseArea[0].centerY())/beishuY+0;
		InterstellarCover.worldBattle_Map.releasedX=AllUI.hCameraX;
		InterstellarCover.worldBattle_Map.releasedY=AllUI.hCameraY;
	}
	
	
	//根据key值设置小地图中的xy坐标
	public static float[] keyCoLittleMapXY(int key,CollisionArea[] baseArea){
		int[] xy=KeytoXY(key);
		int x=xy[0];
		int y=xy[1];
		return setLittleMapXY(x,y,baseArea);
	}
	
	//通过得到key转换成xy
	public static int[] KeytoXY(int key){
		int[] xy=new int[]{0,0};
		// Inverts XYtoKey: the quotient holds x+5000 and the remainder y+5000, so key 49994999
		// gives (-1,-1).
		int x=key/10000;
		xy[0]=x-5000;
		int y=key%10000;
		xy[1]=y-5000;
		return xy;
	}
	
	
	//通过两个key得到两个格子的直线距离
	public static int getDisKey(int key1,int key2){
		float dis;
		int[] xy1=KeytoXY(key1);
		int[] xy2=KeytoXY(key2);
		// Hex step count. Columns are shifted to axial form (odd rows sit to the right). From
		// (0,0), (3,1) gives 4, but (-3,1) gives 3.
		int q1=xy1[0]-(xy1[1]-(xy1[1]&1))/2;
		int q2=xy2[0]-(xy2[1]-(xy2[1]&1))/2;
		int dq=q2-q1;
		int dr=xy2[1]-xy1[1];
		dis=(Math.abs(dq)+Math.abs(dr)+Math.abs(dq+dr))/2;
		return (int) dis;
	}
	
	//第一个是按照(X=-1,Y=0)左边方向顺时针，第二个是(X=-1,Y=1)，第三个是(X=0,Y=1),第四个(X=1,Y=0),第五个(X=0,Y=-1),第六个(X=-1,Y=-1).
	public static int[] getAroudGridsKey(int keyNum){
		// Index k holds the neighbour on side k of the SIDE_ constants.
		int[] keys=new int[]{0,0,0,0,0,0};
		int x=KeytoXY(keyNum)[0];
		int y=KeytoXY(keyNum)[1];
		keys[0]=leftKey(x,y);
		keys[1]=leftTopKey(x,y);
		keys[2]=rightTopKey(x,y);
		keys[3]=rightKey(x,y);
		keys[4]=rightBottomKey(x,y);
		keys[5]=leftBottomKey(x,y);
		return keys;
	}
	
	//获取周边格子的key
	//左边一格
	public static int leftKey(int x,int y){
		return XYtoKey(x-1,y);
	}
	
	//左上边一格
	public static int leftTopKey(int x,int y){
		// Upper and lower neighbours depend on row parity: even rows use x-1 and x, odd rows use x
		// and x+1, matching setXY. y%2 is -1 for negative odd rows, which still counts as odd
		// here.
		return XYtoKey(y%2==0?x-1:x,y+1);
	}
	
	//右上边一格
	public static int rightTopKey(int x,int y){
		return XYtoKey(y%2==0?x:x+1,y+1);
	}
	
	//右边一格
	public static int rightKey(int x,int y){
		return XYtoKey(x+1,y);
	}
	
	//右下边一格
	public static int rightBottomKey(int x,int y){
		return XYtoKey(y%2==0?x:x+1,y-1);
	}
	
	//左下边一格
	public static int leftBottomKey(int x,int y){
		return XYtoKey(y%2==0?x-1:x,y-1);
	}
	
	
	//给出一个range范围，以自己的格子为中心给范围内的所有格子
	//ownerX,ownerY——自己的格子坐标
	//range——范围
	public static ArrayList<Integer> rangeAllKeys(int ownerX,int ownerY,int range){
		// Returns the centre, then rings 1 to range, giving 1+3*range*(range+1) keys with no
		// duplicates. For example range 2 gives 19 keys, and range 0 or below gives only the
		// centre.
		ArrayList<Integer> list=new ArrayList<Integer>();
		int firstKey= XYtoKey(ownerX,ownerY);
		list.add(firstKey);
		for(int i=1;i<=range;i++){
			// Each ring starts i cells to the left and walks i steps along each of the six sides.
			// The last step returns to the start, so the start cell is added once, at the end of
			// its ring.
			int x=ownerX-i;//这个有待确认
			int y=ownerY;
			int[] currentXY=new int[]{x,y};
			for(int p=0;p<i*6;p++){
				int currentKey=0;
				if(p/i==0){//表示右上边
					currentKey=rightTopKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}else if(p/i==1){//表示右边
					currentKey=rightKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}else if(p/i==2){//表示右下边
					currentKey=rightBottomKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}else if(p/i==3){//表示左下边
					currentKey=leftBottomKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}else if(p/i==4){//表示左边
					currentKey=leftKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}else if(p/i==5){//表示左上
					currentKey=leftTopKey(currentXY[0],currentXY[1]);
					list.add(currentKey);
					currentXY=Sta_Hegemony.KeytoXY(currentKey);
				}
			}
		}
		
		return list;
	}
	
	//根据最终格子的位置以及前进的格子的位置获取其前进方向(必须是相邻的格子,包括它自己格子的位置)
	//其前进方向的角度，用原始图片去描述。
	//默认向右 3
	//左边 0
	//左上 1
	//右上 2
	//右边 3
	//右下 4
	//左下 5
	public byte get脸朝前面格子方向(int oldKeyX,int oldKeyY,int newKeyX,int newKeyY){
		// Returns the side of the new cell seen from the old one. A cell that is not adjacent,
		// including the same cell, falls back to SIDE_右边.
		byte side=3;
		if((newKeyX==oldKeyX-1)&&(newKeyY==oldKeyY)){//左边
			side=SIDE_左边;
		}else if (((newKeyX==(oldKeyY%2==0?(oldKeyX-1):oldKeyX))&&(newKeyY==oldKeyY+1))) {//左上
			side=SIDE_左上;
		}else if (((newKeyX==(oldKeyY%2==0?oldKeyX:(oldKeyX+1)))&&(newKeyY==oldKeyY+1))) {//右上
			side=SIDE_右上;
		}else if ((newKeyX==oldKeyX+1)&&(newKeyY==oldKeyY)) {//右边
			side=SIDE_右边;
		}else if (((newKeyX==(oldKeyY%2==0?oldKeyX:(oldKeyX+1)))&&(newKeyY==oldKeyY-1))) {//右下
			side=SIDE_右下;
		}else if (((newKeyX==(oldKeyY%2==0?(oldKeyX-1):oldKeyX))&&(newKeyY==oldKeyY-1))) {//左下
			side=SIDE_左下;
		}
		return side;
	}
	
	
	//根据最终格子的位置以及后退的格子的位置获取其后退方向(必须是相邻的格子不包括它自己格子的位置)
	//其后退方向的角度用原始图片去描述。
	//默认向右 3
	//左边 0
	//左上 1
	//右上 2
	//右边 3
	//右下 4
	//左下 5
	public byte get屁股朝后面格子方向(int oldKeyX,int oldKeyY,int newKeyX,int newKeyY){
		// Same tests with the roles swapped, so the result is the old cell's side seen from the
		// new one. For example, old (0,0) and new (1,0) give SIDE_左边.
		byte side=3;
		if((oldKeyX==newKeyX-1)&&(oldKeyY==newKeyY)){//左边
			side=SIDE_左边;
		}else if (((oldKeyX==(newKeyY%2==0?(newKeyX-1):newKeyX))&&(oldKeyY==newKeyY+1))) {//左上
			side=SIDE_左上;
		}else if (((oldKeyX==(newKeyY%2==0?newKeyX:(newKeyX+1)))&&(oldKeyY==newKeyY+1))) {//右上
			side=SIDE_右上;
		}else if ((oldKeyX==newKeyX+1)&&(oldKeyY==newKeyY)) {//右边
			side=SIDE_右边;
		}else if (((oldKeyX==(newKeyY%2==0?newKeyX:(newKeyX+1)))&&(oldKeyY==newKeyY-1))) {//右下
			side=SIDE_右下;
		}else if (((oldKeyX==(newKeyY%2==0?(newKeyX-1):newKeyX))&&(oldKeyY==newKeyY-1))) {//左下
			side=SIDE_左下;
		}
		return side;
	}
	
	
	//判断星球是否处于出征状态
	public static boolean is出征中(SaveData saveData,byte deployIndex){
		// Indices outside 0..8 and a null save return false before allTeamData is read.
		if(deployIndex<0) return false;
		if(deployIndex>=9) return false;
		if(saveData==null) return false;
		return (saveData.allTeamData[deployIndex].editStatus==1);
	}
	
	//判断改格子是否在屏幕内
	public static boolean isInScreen(int gridX,int gridY){
		
			// The camera is reduced to a cell by truncation, and the window is 16 columns by 11
			// rows, the same counts as showWNUM and showHNUM. With the camera at (0,0) this covers
			// x -8..7 and y -5..5.
			int currentX=(int) (AllUI.hCameraX/gridW);
			int currentY=(int) (-AllUI.hCameraY/gridH);
			int addNUMW=8;
			int addNUMH=6;
			int drawY=currentY-addNUMH+1;
			for(int p=currentX-addNUMW;p<currentX+addNUMW;p++){
				for(int q=drawY;q<currentY+addNUMH;q++){
					if((p==gridX)&&(q==gridY)){
						return true;
					}
				}
			}
		
		return false;
	}
	
	
	//获取格子在不在
	public static  boolean isGridExist(int key,HashMap<Integer, HegemonyGrid> gridList){
		if(gridList.containsKey(key)){
			return true;
		}
		return false;
	}
	
	
	//获取格子在不在
	public static  boolean isGridExist(int key){
		if(UI_WorldBattle_Map.allHGrids.containsKey(key)){
			return true;
		}
		return false;
	}
	
	
	
	//得到点击屏幕后所选择的格子
	public static int pressKey(float x,float y){
		// 41 is half of gridH, so row boundaries fall midway between row centres. Math.floor keeps
		// negative positions in negative cells.
		int centreY=41;
		int centreX=0;
		int hCameraY=(int) Math.floor(-(y-centreY)/gridH);//得到是Y坐标是多少
		int hCameraX;
		// Even-row centres sit at multiples of gridW, so half a cell is added before flooring.
		// Cells are treated as rectangles, and (100,-90) gives cell (1,1).
		if(hCameraY%2==0){//说明在一个单数行，X坐标选值有上下半个距离
			hCameraX=(int) Math.floor((x-centreX+gridW/2)/gridW);//得到是X坐标是多少
		}else {
			hCameraX=(int) Math.floor((x-centreX)/gridW);//得到是X坐标是多少
		}
		int key=XYtoKey(hCameraX,hCameraY);
		return key;
	}
	
	//知道格子的X和Y来获取 key
	public static int XYtoKey(int x,int y){
		// Offsets x and y by 5000 each and packs them into one int, so (2,3) gives 50025003. y
		// must stay within -5000..4999 for KeytoXY to unpack it.
		return (5000+x)*10000+5000+y;
	}
	
	
	//获取 角度
	//左边 0
	//左上 1
	//右上 2
	//右边 3
	//右下 4
	//左下 5
	public static float getRota(byte side){
		// Degrees, 60 apart, counterclockwise from SIDE_右边 at 0. An unknown side returns 3.
		float rota=3;
		if(side==SIDE_左边){
			rota=180;
		}else if (side==SIDE_左上) {
			rota=120;
		}else if (side==SIDE_右上) {
			rota=60;
		}else if (side==SIDE_右边) {
			rota=0;
		}else if (side==SIDE_右下) {
			rota=300;
		}else if (side==SIDE_左下) {
			rota=240;
		}
		return rota;
	}
	
	
	//获取 角度
		//左边 0
		//左上 1
		//右上 2
		//右边 3
		//右下 4
		//左下 5
		public static float getRota2(byte side){
			// Same as getRota except that the four diagonal sides are 0.564 degrees off the
			// multiples of 60.
			float rota=3;
			if(side==SIDE_左边){
				rota=180;
			}else if (side==SIDE_左上) {
				rota=120.564f;
			}else if (side==SIDE_右上) {
				rota=59.436f;
			}else if (side==SIDE_右边) {
				rota=0;
			}else if (side==SIDE_右下) {
				rota=300.564f;
			}else if (side==SIDE_左下) {
				rota=239.436f;
			}
			return rota;
		}
	
	
	//获取 角度对应的前后位置
		//左边 0
		//左上 1
		//右上 2
		//右边 3
		//右下 4
		//左下 5
		public static byte getSide(float rota){
			byte side=0;
			// Each side owns the 60-degree sector centred on its getRota angle. Values below 0 or
			// from 360 up match this first test and give 3.
			if(rota>=330||rota<30){
				side=3;
			}else if(rota>=30&&rota<90){
				side=2;
			}else if(rota>=90&&rota<150){
				side=1;
			}else if(rota>=150&&rota<210){
				side=0;
			}else if(rota>=210&&rota<270){
				side=5;
			}else if(rota>=270&&rota<330){
				side=4;
			}
			return side;
		}
		
		public static void set周围由亮变成半暗(int gridX,int gridY,HashMap<Integer, HegemonyGrid> eachAllHGrids){
		}
}
