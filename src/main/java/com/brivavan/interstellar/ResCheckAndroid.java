/*
 * Parses a binary resource-check table from a DataInputStream into ResCheckAndroidBean records
 * held in the static datas list. load reads an int count and that many type bytes into types. It
 * then reads an int row count and, for each row, an int id, a UTF name, an int version, an int
 * type and two booleans. The stream is closed in the finally block whether parsing succeeds or
 * not.
 */
package com.brivavan.interstellar;

import java.io.DataInputStream;
import java.util.ArrayList;

public class ResCheckAndroid {

    public static final int BYTE = 0;

    public static final int SHORT = 1;

    public static final int INT = 2;

    public static final int STRING = 3;

    public static int[] types;

    public static ArrayList<ResCheckAndroidBean> datas = new ArrayList<>();

    public static class ResCheckAndroidBean {

    	public int Id;

    	public String Name = "";

    	public int Version;

    	public int Type;

    	public boolean ForceUpdate;

        public boolean NeedRestart;

    }

    public static ArrayList<ResCheckAndroidBean> load(DataInputStream dis) {

        try {

            ArrayList<ResCheckAndroidBean> infos = new ArrayList<>();

            // Types

            int count = dis.readInt();

            types = new int[count];

            for (int i = 0; i < types.length; i++) {

                types[i] = dis.readByte();

            }

            // Datas

            int lines = dis.readInt();

            infos.clear();

            for (int i = 0; i < lines; i++) {

                ResCheckAndroidBean info = new ResCheckAndroidBean();

                info.Id = dis.readInt();

                info.Name = dis.readUTF();

                info.Version = dis.readInt();

                info.Type = dis.readInt();

                info.ForceUpdate = dis.readBoolean();

                info.NeedRestart = dis.readBoolean();

                infos.add(info);

            }

            // datas is replaced only after every row has parsed, so a failure midway prints the
            // trace and load returns the previous list, which starts out empty.
            datas = infos;

        } catch (Exception e) {

            e.printStackTrace();

        } finally {

            try {

                dis.close();

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return datas;
    }
}
