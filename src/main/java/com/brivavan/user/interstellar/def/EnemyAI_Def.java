/*
 * Loads AIWeight.bin into AIWeightBean rows and finds the row for a given current AI type. Each
 * row pairs a NowAI value with a JumpAI value, plus weight, coefficient, Hz and Coe fields.
 * getEnemyAIid loads the table itself if datas is still null, so it can be called before load.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class EnemyAI_Def extends StaticsVariables {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static EnemyAI_Def.AIWeightBean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "AIWeight.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new EnemyAI_Def.AIWeightBean[len];

            for(int i = 0; i < datas.length; ++i) {
                EnemyAI_Def.AIWeightBean data = new EnemyAI_Def.AIWeightBean();
                data.ID = dis.readInt();
                data.NowAI = dis.readInt();
                data.JumpAI = dis.readInt();
                data.BasicWeight = dis.readInt();
                data.Coefficient = dis.readInt();
                data.Hz = dis.readInt();
                // Coe1 is read as a float between int columns. Changing its read width would shift
                // Coe2 to Coe4 and every later row.
                data.Coe1 = dis.readFloat();
                data.Coe2 = dis.readInt();
                data.Coe3 = dis.readInt();
                data.Coe4 = dis.readInt();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans every row without stopping, so when several rows share a NowAI value the last one
     * wins. For example, NowAI values {3, 5, 3} with AItype 3 return 2. If nothing matches, the
     * result is 0, which looks the same as a match at row 0.
     */
    public static int getEnemyAIid(int AItype) {
        if (datas == null) {
            load();
        }

        int id = 0;

        for(int i = 0; i < datas.length; ++i) {
            if (datas[i].NowAI == AItype) {
                id = i;
            }
        }

        return id;
    }

    public static class AIWeightBean {
        public int ID;
        public int NowAI;
        public int JumpAI;
        public int BasicWeight;
        public int Coefficient;
        public int Hz;
        public float Coe1;
        public int Coe2;
        public int Coe3;
        public int Coe4;
    }
}
