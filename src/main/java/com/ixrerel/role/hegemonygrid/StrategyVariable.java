/*
 * Holds a strategy effect's state: map position, per-frame velocity, heading, side and cell key,
 * collision areas and scanned cells, plus the alpha and lifetime counters that
 * Strategy.runExistTime updates.
 */
package com.ixrerel.role.hegemonygrid;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.worldbattle.MapCell;

import java.util.List;

public class StrategyVariable extends StaticsVariables{
    public byte strategyID;
    public float rota;
    public float speed;
    public float x;//地图中的位置xy
    public float y;
    
    public float fireX;
    public float fireY;

    public float lastFireX;
    public float lastFireY;
    
    public int curKey;//所在的格子Key
    public CollisionArea curArea[];//图片的碰撞区
    
    public byte side;//方向
    public List<MapCell> cells;//扫描的格子
    
    public float speedX;//每帧x方向的速度
    public float speedY;
    
    public float alpha=1;//透明度
    public int perExistTime;//每个分身存在的周期
    public int existTime;//存在的时间
    /**
     * An effect that never sets this only reaches removal after 99999999 frames.
     */
    public int totalExistTime=99999999;//总共存在的时间
    public boolean isRemove=false;
    public float fireRota;
    public float fireDis;
    public float sumLength;
    
    /**
     * Static, so one image is loaded when the class initialises and every instance shares it.
     */
    public static Playerr curImg=new Playerr(Sys.spriteRoot+"ZB_Skill",true,true,false);//技能图片
}
