/*
 * Loads EndlessReward.bin, a table of Ranking and CrystalReward int pairs, and maps a finishing
 * rank to its crystal reward by row position.
 */
package com.brivavan.user.interstellar.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class EndlessReward_Def {
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int STRING = 3;
    public static EndlessReward_Def.EndlessRewardBean[] datas;
    public static int[] types;

    public static void load() {
        String dataPath = Sys.defRoot;
        dataPath = dataPath + "EndlessReward.bin";

        try {
            DataInputStream dis = Tool.getDataInputStream(dataPath);
            int len = dis.readInt();
            types = new int[len];

            for(int i = 0; i < types.length; ++i) {
                types[i] = dis.readByte();
            }

            len = dis.readInt();
            datas = new EndlessReward_Def.EndlessRewardBean[len];

            for(int i = 0; i < datas.length; ++i) {
                EndlessReward_Def.EndlessRewardBean data = new EndlessReward_Def.EndlessRewardBean();
                data.Ranking = dis.readInt();
                data.CrystalReward = dis.readInt();
                datas[i] = data;
            }

            dis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ranks 1 to 100 map to row ranking - 1, so rank 1 reads datas[0] and rank 100 reads
     * datas[99]. The Ranking field itself is never checked. Any other rank, including 0 and
     * negatives, gives 0. Every rank in range resolves only if the table has at least 100 rows.
     */
    public static int getCrystalReward(int ranking) {
        return ranking >= 1 && ranking <= 100 ? datas[ranking - 1].CrystalReward : 0;
    }

    public static class EndlessRewardBean {
        public int Ranking;
        public int CrystalReward;
    }
}
