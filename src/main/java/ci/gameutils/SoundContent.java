/*
 * Keeps two maps from a key to loaded audio, one for music and one for sound effects, each entry
 * created from an internal file when it is loaded.
 */
package ci.gameutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Background music and sound effects, loaded once and looked up by key.
 */
public class SoundContent {

	private ObjectMap<String, Music> music = new ObjectMap<String, Music>();
	private ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	public void loadMusic(String path, String key) {
		// Loading under a key already in use replaces that map entry.
		music.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
	}

	public Music getMusic(String key) {
		// A key never loaded gives null, as ObjectMap.get does.
		return music.get(key);
	}

	public void loadSound(String path, String key) {
		sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
	}

	public Sound getSound(String key) {
		return sounds.get(key);
	}
}
