/*
 * Keeps one shared SoundPool and the id of a default prompt sound, which playSound replays.
 */
package com.nornelor.android.scan.utils

import android.content.Context
import android.media.SoundPool
import res.SoundResources

object SoundHelper {
    lateinit var mSoundPool: SoundPool
    private var soundId = 0

    fun loadSound(context: Context, rawId: Int): Int {
        return mSoundPool.load(context, rawId, 1)
    }

    fun playSound() {
        // Plays at full left and right volume, priority 1, with no loop and at normal rate.
        mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    /**
     * This must run before loadSound or playSound, since mSoundPool is lateinit and touching it
     * earlier throws.
     */
    fun initDefaultVolume(context: Context) {
        mSoundPool = SoundPool.Builder().setMaxStreams(10).build()
        //初始化默认提示音
        soundId = loadSound(context, SoundResources.defaultSound)
    }

}
