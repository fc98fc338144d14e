/*
 * Loads the monster definition table into Temp_MonsterBean rows, choosing the source file from the
 * inherited curMission value. It converts between a monster type and its row index using a fixed
 * offset of 2000. The file choice reads curMission when load is called, so load must run after
 * curMission is set. It must also run again whenever play moves into or out of mission 20, or
 * datas keeps the other table.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Enemy_Def extends StaticsVariables {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static Enemy_Def.Temp_MonsterBean[] datas;
    public static int[] types;
    /**
     * Holds sixty entries: the first is 0 and all others are -1.
     */
    public static byte[] enemy0UnlockSkill = new byte[]{
            0, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1
    };

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "Temp_Monster.bin";
        // mission 20 is the endless mode with its own monster table
        if (curMission == 20) {
            dataPath = Sys.defRoot + "Temp_MonsterEndless.bin";
        }

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new Enemy_Def.Temp_MonsterBean[len];

            for(int i = 0; i < datas.length; ++i) {
                Enemy_Def.Temp_MonsterBean data = new Enemy_Def.Temp_MonsterBean();
                // AIType, Module, Thruster and Skill are read with readUTF, and load keeps them as
                // raw strings without splitting or converting them.
                data.Id = dis.readInt();
                data.Name = dis.readUTF();
                data.Type = dis.readInt();
                data.AIType = dis.readUTF();
                data.Size = dis.readInt();
                data.AIStrength = dis.readInt();
                data.Spacecraft = dis.readInt();
                data.HP = dis.readInt();
                data.Zhandouli = dis.readFloat();
                data.Sudu = dis.readFloat();
                data.Module = dis.readUTF();
                data.Thruster = dis.readUTF();
                data.EquipLv = dis.readInt();
                data.MainGun = dis.readInt();
                data.Skill = dis.readUTF();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type 2005 gives row 5. Types below 2000 give negative indexes, which this method does not
     * reject.
     */
    public static int getEnemyID(int Type) {
        return Type - 2000;
    }

    /**
     * This is the reverse of getEnemyID: row 5 gives type 2005.
     */
    public static int getEnemyType(int ID) {
        return ID + 2000;
    }

    public static class Temp_MonsterBean {
        public int Id;
        public String Name;
        public int Type;
        public String AIType;
        public int Size;
        public int AIStrength;
        public int Spacecraft;
        public int HP;
        public float Zhandouli;
        public float Sudu;
        public String Module;
        public String Thruster;
        public int EquipLv;
        public int MainGun;
        public String Skill;
    }
}
