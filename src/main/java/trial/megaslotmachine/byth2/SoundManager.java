/*
 * Wraps one SoundPool. initSounds must run before addSound, which maps a caller's index to the
 * pool's sound ID. playSound stores the returned stream ID under the same index, and stopSound
 * reads it back.
 */
package trial.megaslotmachine.byth2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the game's sounds on the music stream, each under an index of its own. stopSound stops
 * what the last playSound of that index started.
 */
public class SoundManager {
	private SoundPool mSoundPool;
	private Context mContext;
	private final SparseIntArray mSounds = new SparseIntArray();
	private final SparseIntArray mStreams = new SparseIntArray();

	public void initSounds(Context theContext) {
		mContext = theContext;
		// At most 8 streams play at once.
		mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	}

	public void addSound(int index, int soundID) {
		mSounds.put(index, mSoundPool.load(mContext, soundID, 1));
	}

	public void playSound(int index) {
		// Plays at full volume on both sides, priority 1, no loop and normal rate. Playing the
		// same index again overwrites the stored stream.
		mStreams.put(index, mSoundPool.play(mSounds.get(index), 1f, 1f, 1, 0, 1f));
	}

	public void stopSound(int index) {
		mSoundPool.stop(mStreams.get(index));
	}
}
