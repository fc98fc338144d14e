/*
 * Loads DropRate.bin into DropRateBean rows of mixed ints and floats. For a single row, it builds
 * a fixed-length array of item IDs for possible drops. getMissionMaterial uses its argument m
 * directly as the row index, so load must have run and m must lie within datas. Ship entries go
 * through AllShip_Def.getShipType, quality entries are offset by 50000, and material and paper
 * entries are shifted down by one.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import java.io.DataInputStream;

public class DropRate_Def extends StaticsVariables {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static DropRate_Def.DropRateBean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "DropRate.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new DropRate_Def.DropRateBean[len];

            for(int i = 0; i < datas.length; ++i) {
                DropRate_Def.DropRateBean data = new DropRate_Def.DropRateBean();
                // Ints and floats are interleaved in this record; for example, PaperPro through
                // Monster3Coe are floats sitting between int columns. Each read must match its
                // column's type, or every later field and row misaligns.
                data.ID = dis.readInt();
                data.Paper1 = dis.readInt();
                data.Weight1 = dis.readInt();
                data.Paper2 = dis.readInt();
                data.Weight2 = dis.readInt();
                data.Paper3 = dis.readInt();
                data.Weight3 = dis.readInt();
                data.Paper4 = dis.readInt();
                data.Weight4 = dis.readInt();
                data.BaceMaterial1 = dis.readInt();
                data.MaterialWeight1 = dis.readInt();
                data.BaceMaterial2 = dis.readInt();
                data.MaterialWeight2 = dis.readInt();
                data.BreakMaterial1 = dis.readInt();
                data.PaperPro = dis.readFloat();
                data.BreakMaterialPro = dis.readFloat();
                data.Monster1Coe = dis.readFloat();
                data.Monster2Coe = dis.readFloat();
                data.Monster3Coe = dis.readFloat();
                data.QualityID1 = dis.readInt();
                data.QualityWeight1 = dis.readInt();
                data.QualityID2 = dis.readInt();
                data.QualityWeight2 = dis.readInt();
                data.Weight2Coe1 = dis.readFloat();
                data.Weight2Coe2 = dis.readFloat();
                data.Weight2Coe3 = dis.readFloat();
                data.MonsterBase1Coe = dis.readFloat();
                data.MonsterBase2Coe = dis.readFloat();
                data.MonsterBase3Coe = dis.readFloat();
                data.GoldLowerLimit = dis.readInt();
                data.GoldUpperLimit = dis.readInt();
                data.GemstonePro = dis.readFloat();
                data.ShipIDForPaper = dis.readInt();
                data.ShipPaperPro = dis.readFloat();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 14 slots, with unused ones left at -1. Without a ship drop, nine slots are filled
     * (indexes 0 to 8); with one, ten are filled (0 to 9). Slots 10 to 13 are therefore always -1.
     */
    public static int[] getMissionMaterial(int m) {
        // id is the next free slot. It starts at 0 and moves to 1 only when a ship entry is
        // placed.
        int id = 0;
        int[] materialIDs = new int[14];
        materialIDs[0] = -1;
        materialIDs[1] = -1;
        materialIDs[2] = -1;
        materialIDs[3] = -1;
        materialIDs[4] = -1;
        materialIDs[5] = -1;
        materialIDs[6] = -1;
        materialIDs[7] = -1;
        materialIDs[8] = -1;
        materialIDs[9] = -1;
        materialIDs[10] = -1;
        materialIDs[11] = -1;
        materialIDs[12] = -1;
        materialIDs[13] = -1;
        // a ship drop, when present, takes the first slot and shifts the rest
        if (datas[m].ShipIDForPaper >= 0) {
            // A negative ShipIDForPaper means the row has no ship drop. When present, the value is
            // converted through AllShip_Def.getShipType rather than stored as is.
            materialIDs[0] = AllShip_Def.getShipType(datas[m].ShipIDForPaper);
            ++id;
        }

        // Quality IDs are offset by 50000. For example, a row with no ship, QualityID2 = 3 and
        // QualityID1 = 7 yields slot 0 = 50003 and slot 1 = 50007.
        materialIDs[id] = datas[m].QualityID2 + 50000;
        ++id;
        materialIDs[id] = datas[m].QualityID1 + 50000;
        ++id;
        // Material and paper columns are stored one higher than the returned values, so 12 becomes
        // 11. A column value of 0 becomes -1, the same as an empty slot.
        materialIDs[id] = datas[m].BaceMaterial2 - 1;
        ++id;
        materialIDs[id] = datas[m].BaceMaterial1 - 1;
        ++id;
        materialIDs[id] = datas[m].BreakMaterial1 - 1;
        ++id;
        materialIDs[id] = datas[m].Paper1 - 1;
        ++id;
        materialIDs[id] = datas[m].Paper2 - 1;
        ++id;
        materialIDs[id] = datas[m].Paper3 - 1;
        ++id;
        // With a ship drop, this final write lands at index 9. The fill order is QualityID2,
        // QualityID1, BaceMaterial2, BaceMaterial1, BreakMaterial1, then Paper1 to Paper4.
        materialIDs[id] = datas[m].Paper4 - 1;
        return materialIDs;
    }

    public static class DropRateBean {
        public int ID;
        public int Paper1;
        public int Weight1;
        public int Paper2;
        public int Weight2;
        public int Paper3;
        public int Weight3;
        public int Paper4;
        public int Weight4;
        public int BaceMaterial1;
        public int MaterialWeight1;
        public int BaceMaterial2;
        public int MaterialWeight2;
        public int BreakMaterial1;
        public float PaperPro;
        public float BreakMaterialPro;
        public float Monster1Coe;
        public float Monster2Coe;
        public float Monster3Coe;
        public int QualityID1;
        public int QualityWeight1;
        public int QualityID2;
        public int QualityWeight2;
        public float Weight2Coe1;
        public float Weight2Coe2;
        public float Weight2Coe3;
        public float MonsterBase1Coe;
        public float MonsterBase2Coe;
        public float MonsterBase3Coe;
        public int GoldLowerLimit;
        public int GoldUpperLimit;
        public float GemstonePro;
        public int ShipIDForPaper;
        public float ShipPaperPro;
    }
}
