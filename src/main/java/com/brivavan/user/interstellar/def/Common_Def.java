/*
 * Loads OperateItems.bin into OperateItemsBean rows and offers lookups by array index. It can map
 * a WangRuiID to its row index and back, and pick a localized name or description using
 * Sys.getLan. Each row holds an int ID, six strings, a Quality int and a WangRuiID int. Every
 * lookup indexes datas directly, so load must have run first.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class Common_Def extends StaticsVariables {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static Common_Def.OperateItemsBean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "OperateItems.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new Common_Def.OperateItemsBean[len];

            for(int i = 0; i < datas.length; ++i) {
                Common_Def.OperateItemsBean data = new Common_Def.OperateItemsBean();
                data.ID = dis.readInt();
                // readUTF expects a two-byte length prefix followed by modified UTF-8 bytes, the
                // format written by DataOutputStream.writeUTF.
                data.NameCN = dis.readUTF();
                data.NameTW = dis.readUTF();
                data.NameEn = dis.readUTF();
                data.DescCN = dis.readUTF();
                data.DescTW = dis.readUTF();
                data.DescEn = dis.readUTF();
                data.Quality = dis.readInt();
                data.WangRuiID = dis.readInt();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans rows in order and returns the index of the first row whose WangRuiID matches, or -1 if
     * none does. The result is the array position, not the row's ID field.
     */
    public static int getCommonID(int WangRuiID) {
        for(int i = 0; i < datas.length; ++i) {
            if (datas[i].WangRuiID == WangRuiID) {
                return i;
            }
        }

        return -1;
    }

    /**
     * This is the reverse of getCommonID. ID is used as an array index here, so an out-of-range
     * value throws ArrayIndexOutOfBoundsException.
     */
    public static int getCommonType(int ID) {
        Common_Def.OperateItemsBean data = datas[ID];
        return data.WangRuiID;
    }

    public static String getName(int ID) {
        String name = datas[ID].NameCN;
        // Language code 1 picks the TW text and 2 picks the En text. Any other value keeps the CN
        // default assigned just above.
        switch(Sys.getLan()) {
            case 1:
                name = datas[ID].NameTW;
                break;
            case 2:
                name = datas[ID].NameEn;
        }

        return name;
    }

    public static String getDes(int ID) {
        String des = datas[ID].DescCN;
        // Uses the same mapping as getName: 1 gives DescTW, 2 gives DescEn, and anything else
        // gives DescCN.
        switch(Sys.getLan()) {
            case 1:
                des = datas[ID].DescTW;
                break;
            case 2:
                des = datas[ID].DescEn;
        }

        return des;
    }

    public static class OperateItemsBean {
        public int ID;
        public String NameCN;
        public String NameTW;
        public String NameEn;
        public String DescCN;
        public String DescTW;
        public String DescEn;
        public int Quality;
        public int WangRuiID;
    }
}
