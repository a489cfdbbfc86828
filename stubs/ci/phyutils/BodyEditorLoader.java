package ci.phyutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Stand-in for the third-party body loader that Hoop calls; no registry serves it, so this small
 * replacement reads its own plain JSON: {"name": ..., "polygons": [[x, y, x, y, ...], ...],
 * "circles": [[cx, cy, r], ...]}, with convex polygons of 3 to 8 points, relative to the body.
 */
public class BodyEditorLoader {

	private final JsonValue body;

	public BodyEditorLoader(FileHandle file) {
		body = new JsonReader().parse(file);
	}

	/**
	 * Adds one fixture per polygon and circle of the named shape, every coordinate times scale.
	 */
	public void attachFixture(Body target, String name, FixtureDef fd, float scale) {
		if (!name.equals(body.getString("name")))
			throw new IllegalArgumentException("no body named " + name);
		for (JsonValue points : body.get("polygons")) {
			float[] vertices = points.asFloatArray();
			for (int i = 0; i < vertices.length; i++)
				vertices[i] *= scale;
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			attach(target, fd, shape);
		}
		for (JsonValue circle : body.get("circles")) {
			CircleShape shape = new CircleShape();
			shape.setPosition(new Vector2(circle.getFloat(0), circle.getFloat(1)).scl(scale));
			shape.setRadius(circle.getFloat(2) * scale);
			attach(target, fd, shape);
		}
	}

	private void attach(Body target, FixtureDef fd, com.badlogic.gdx.physics.box2d.Shape shape) {
		fd.shape = shape;
		target.createFixture(fd);
		shape.dispose();
	}
}
