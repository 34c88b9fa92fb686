package cn.bridevex.mentor.student.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the chat's voice messages with the microphone (AAC in an .m4a file in the cache
 * folder). After stopRecording, getmFilePath and getmElapsedMillis describe the recording just
 * made. Playback is ChatActivity's own MediaPlayer.
 */
public class VoiceRecordingUtils {

    private static VoiceRecordingUtils instance;

    private final Context mContext;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartingTimeMillis;
    private long mElapsedMillis;

    private VoiceRecordingUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized VoiceRecordingUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceRecordingUtils(context);
        }
        return instance;
    }

    /**
     * Starts a new recording into a new file; a recording still running is stopped first.
     */
    public void startRecording() {
        if (mRecorder != null) {
            stopRecording();
        }
        File dir = new File(mContext.getCacheDir(), "voice");
        dir.mkdirs();
        mFilePath = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mElapsedMillis = 0;
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioChannels(1);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartingTimeMillis = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // no microphone or no permission
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Ends the recording and keeps its length. A recording too short to hold any audio makes the
     * recorder fail; its file is then removed.
     */
    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
            mElapsedMillis = System.currentTimeMillis() - mStartingTimeMillis;
        } catch (RuntimeException e) {
            e.printStackTrace();
            new File(mFilePath).delete();
            mElapsedMillis = 0;
        }
        mRecorder.release();
        mRecorder = null;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    /**
     * Length of the last recording in ms.
     */
    public long getmElapsedMillis() {
        return mElapsedMillis;
    }
}
