/*
 * Reads CoeCoe4.bin into a static array of CoeCoe4Bean rows. It uses the same layout as the other
 * definition tables: an int column count with one type byte per column, then an int row count and
 * twelve floats per row. Callers read datas and its fields directly once load has completed.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class CoeCoe4_Def {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static CoeCoe4_Def.CoeCoe4Bean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "CoeCoe4.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            // Rows start right after the header bytes. If the header count is wrong, this int is
            // read from the wrong offset.
            len = dis.readInt();
            datas = new CoeCoe4_Def.CoeCoe4Bean[len];

            for(int i = 0; i < datas.length; ++i) {
                CoeCoe4_Def.CoeCoe4Bean data = new CoeCoe4_Def.CoeCoe4Bean();
                // All twelve reads must stay in this order to match the file layout. If the file
                // had a thirteenth column, it would be read as the first float of the next row.
                data.maxSpeed = dis.readFloat();
                data.maxRotaSpeed = dis.readFloat();
                data.pvpAddAtkDis = dis.readFloat();
                data.pvpGridWH = dis.readFloat();
                data.pvpGridDis = dis.readFloat();
                data.EndlessPAtk = dis.readFloat();
                data.EndlessEAtk = dis.readFloat();
                data.PAtkDelta = dis.readFloat();
                data.EAtkDelta = dis.readFloat();
                data.PVPAtkCoe = dis.readFloat();
                data.PVESkillLv = dis.readFloat();
                data.PVESkillHeal = dis.readFloat();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class CoeCoe4Bean {
        public float maxSpeed;
        public float maxRotaSpeed;
        public float pvpAddAtkDis;
        public float pvpGridWH;
        public float pvpGridDis;
        public float EndlessPAtk;
        public float EndlessEAtk;
        public float PAtkDelta;
        public float EAtkDelta;
        public float PVPAtkCoe;
        public float PVESkillLv;
        public float PVESkillHeal;
    }
}
