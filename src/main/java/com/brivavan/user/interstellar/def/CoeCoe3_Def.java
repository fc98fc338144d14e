/*
 * Reads CoeCoe3.bin from the engine's definition root into static tables that other code reads
 * directly once load has run. The file starts with a column header: an int count, then one type
 * byte per column. Next comes an int row count and, for each row, sixteen big-endian floats in the
 * order load reads them. Each row becomes a CoeCoe3Bean at the same array index as its position in
 * the file.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class CoeCoe3_Def {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static CoeCoe3_Def.CoeCoe3Bean[] datas;
    /**
     * Holds one entry per header byte, widened to int. Load reads every bean field with a fixed
     * float read, so these values never change how the rows are parsed.
     */
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "CoeCoe3.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            // A negative count makes the array allocation throw, which goes to the catch below
            // before types is assigned.
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new CoeCoe3_Def.CoeCoe3Bean[len];

            for(int i = 0; i < datas.length; ++i) {
                CoeCoe3_Def.CoeCoe3Bean data = new CoeCoe3_Def.CoeCoe3Bean();
                // These reads must stay in the file's exact byte order. Reordering or dropping one
                // read shifts every later float and every following row.
                data.shanr = dis.readFloat();
                data.yuanrv = dis.readFloat();
                data.shanjiao = dis.readFloat();
                data.xiangliang = dis.readFloat();
                data.yuanr0 = dis.readFloat();
                data.zhiliangbizhishu = dis.readFloat();
                data.julixishu = dis.readFloat();
                data.julizhishu = dis.readFloat();
                data.buchongzhishu = dis.readFloat();
                data.buchongxishu = dis.readFloat();
                data.sishiwudu = dis.readFloat();
                data.buchongzhiliangzhishu = dis.readFloat();
                data.panxuandar = dis.readFloat();
                data.panxuanxiaor = dis.readFloat();
                data.panxuanxishu1 = dis.readFloat();
                data.panxuanxishu2 = dis.readFloat();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class CoeCoe3Bean {
        public float shanr;
        public float yuanrv;
        public float shanjiao;
        public float xiangliang;
        public float yuanr0;
        public float zhiliangbizhishu;
        public float julixishu;
        public float julizhishu;
        public float buchongzhishu;
        public float buchongxishu;
        public float sishiwudu;
        public float buchongzhiliangzhishu;
        public float panxuandar;
        public float panxuanxiaor;
        public float panxuanxishu1;
        public float panxuanxishu2;
    }
}
