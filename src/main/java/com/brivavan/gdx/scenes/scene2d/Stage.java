package com.brivavan.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A stage of the given virtual size drawn with an engine Graphics. Without keepAspectRatio the
 * virtual size is stretched over the whole window. The Graphics is told the stage size (its
 * y-flips use it) and the stage camera (its shapes use it).
 */
public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {
	protected final Group root;

	public Stage(float width, float height, boolean keepAspectRatio) {
		super(keepAspectRatio ? new ExtendViewport(width, height, new OrthographicCamera())
				: new StretchViewport(width, height, new OrthographicCamera()), new Graphics());
		root = new Group();
		addActor(root);
		Graphics g = getSpriteBatch();
		g.setScreen((int) width, (int) height);
		g.setCamera(getCamera());
	}

	public Graphics getSpriteBatch() {
		return (Graphics) getBatch();
	}

	@Override
	public OrthographicCamera getCamera() {
		return (OrthographicCamera) super.getCamera();
	}

	/**
	 * Screen coordinates (y down) to stage coordinates (y up), written into out.
	 */
	public void toStageCoordinates(int x, int y, Vector2 out) {
		screenToStageCoordinates(out.set(x, y));
	}
}
