/*
 * Loads Formula.bin into FormulaBean rows, each holding an int ID, a name string, one float
 * coefficient and four int coefficients. The header gives a column count with one type byte per
 * column, then a row count. Rows keep their file order, and callers read them through the static
 * datas array after load.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class EnemyAICoe_Def extends StaticsVariables {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static EnemyAICoe_Def.FormulaBean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "Formula.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new EnemyAICoe_Def.FormulaBean[len];

            for(int i = 0; i < datas.length; ++i) {
                EnemyAICoe_Def.FormulaBean data = new EnemyAICoe_Def.FormulaBean();
                data.ID = dis.readInt();
                data.Name = dis.readUTF();
                data.Coe1 = dis.readFloat();
                // Coe1 is the only float; Coe2 through Coe5 are ints. Their reads must stay
                // readInt to keep the stream aligned for the next row.
                data.Coe2 = dis.readInt();
                data.Coe3 = dis.readInt();
                data.Coe4 = dis.readInt();
                data.Coe5 = dis.readInt();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class FormulaBean {
        public int ID;
        public String Name;
        public float Coe1;
        public int Coe2;
        public int Coe3;
        public int Coe4;
        public int Coe5;
    }
}
