package com.brivavan.engine.animation.avatar;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A named group of schemes: UTF name, int count, then each TScheme.
 */
public class TSchemeGroup {
	public String name;
	public TScheme[] schemes;

	public void read(TActionGroup ag, DataInputStream input) throws IOException {
		name = input.readUTF();
		schemes = new TScheme[input.readInt()];
		for (int i = 0; i < schemes.length; i++) {
			schemes[i] = new TScheme();
			schemes[i].read(input, ag.modules.length);
		}
	}
}
