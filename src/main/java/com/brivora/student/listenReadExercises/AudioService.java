/*
 * Bound service that owns one MediaPlayer and lets a client drive it through the AudioBinder
 * returned from onBind. A client calls start or startDirectly with a URL. Both reset the player,
 * set the source and prepare asynchronously, but start only notifies the Listen callback when
 * ready, while startDirectly begins playback itself. The isSetData flag is shared by the binder:
 * it is set once a source is accepted and cleared on setup failure, release and destroy, and play,
 * pause, stop, release and the position queries act only while it is true. The end of playback is
 * reported through the isPlayStopListen callback.
 */
package com.brivora.student.listenReadExercises;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class AudioService extends Service {

    /**
     * Created in onCreate; binder methods read this field at call time, so after release they see
     * the new instance.
     */
    private MediaPlayer mediaPlayer;
    private AudioBinder audioBinder;
    /**
     * Set as soon as setDataSource succeeds, which is before asynchronous preparation has
     * finished.
     */
    private boolean isSetData=false;//判断item是否设置了音集
    /**
     * Called only from the prepared callback of playMusic, so it has to be set before that
     * preparation completes to be notified.
     */
    private Listen listen;
    /**
     * Notified on playback completion by both play paths; while null, completion is silent.
     */
    private isPlayStopListen isPlayStopListen;

    public void setListen(Listen listen) {
        this.listen = listen;
    }

    public void isStopListen(isPlayStopListen isPlayStopListen){
        this.isPlayStopListen = isPlayStopListen;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        isSetData = false;
        mediaPlayer = new MediaPlayer();
        audioBinder = new AudioBinder();
    }


    //播放音频
    private void playMusic(String url) {
        // reset returns the player to idle, so a new data source can be set even while a previous
        // one is playing or prepared.
        mediaPlayer.reset();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流的类型
            mediaPlayer.setDataSource(url);//设置音频源的路径
            mediaPlayer.setLooping(false);//	设置是否循环播放
            isSetData = true;
            //异步准备，准备就绪的话，MediaPlayer.OnPreparedListener接口的onPrepared()方法会被调用。也可以释放资源	release()	在启动MediaPlayer对象的时候需要占用系统很多资源，因此当使用完MediaPlayer对象后，尽可能早的释放它占有的资源。
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback is not started here; the listener decides when to call the binder's
                    // play.
                    if (listen != null)
                        listen.set();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (isPlayStopListen != null) {
                        isPlayStopListen.isStop();
                    }
                }
            });
            mediaPlayer.prepareAsync();//准备异步播放，调用prepareAsync()之后，不用关心它什么时候准备就绪。如果准备就绪的话，MediaPlayer.OnPreparedListener接口的onPrepared()方法会被调用。也可以释放资源	release()
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup drops the flag, so the binder controls ignore the player
            // until a later start succeeds.
            isSetData = false;
        }
    }

    /**
     * Same setup as playMusic, except that the prepared callback starts playback at once and the
     * Listen callback is never called.
     */
    private void playDirectly(String url){
        mediaPlayer.reset();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流的类型
            mediaPlayer.setDataSource(url);//设置音频源的路径
            mediaPlayer.setLooping(false);//	设置是否循环播放
            isSetData = true;
            //异步准备，准备就绪的话，MediaPlayer.OnPreparedListener接口的onPrepared()方法会被调用。也可以释放资源	release()	在启动MediaPlayer对象的时候需要占用系统很多资源，因此当使用完MediaPlayer对象后，尽可能早的释放它占有的资源。
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (isPlayStopListen != null)
                        isPlayStopListen.isStop();
                }
            });
            mediaPlayer.prepareAsync();//准备异步播放，调用prepareAsync()之后，不用关心它什么时候准备就绪。如果准备就绪的话，MediaPlayer.OnPreparedListener接口的onPrepared()方法会被调用。也可以释放资源	release()
        } catch (Exception e) {
            e.printStackTrace();
            isSetData = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same AudioBinder created in onCreate.
        return audioBinder;
    }


    /**
     * Client-facing handle; each method works on the outer service's current player and flag.
     */
    public class AudioBinder extends Binder {

        //开始播放音乐
        public void start(String url) {
            playMusic(url);
        }

        public void startDirectly(String url){
            playDirectly(url);
        }

        //设置一个监听
        public void setLisetn(Listen listen) {
            setListen(listen);
        }

        //判断是否设置了音乐
        public boolean isSetData() {
            return isSetData;
        }

        //判断服务是否正在播放音乐
        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        //继续播放
        public void play() {
            // Both checks keep start from being issued without a source or while already playing.
            if (isSetData && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }

        //暂停
        public void pause() {
            if (isSetData && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        //释放音乐文件
        public void release() {
            // A fresh player replaces the released one; clearing the flag makes the other
            // binder methods skip it until a new source is set.
            if (isSetData) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

                isSetData = false;
            }
        }

        public void stop() {
            if (isSetData) {
                mediaPlayer.stop();
            }
        }

        //获取当前播放的进度
        public int getCurrent() {
            // -1 means no source is set, so callers can tell it apart from a real position of 0.
            if (isSetData) {
                return mediaPlayer.getCurrentPosition();
            } else {
                return -1;
            }
        }

        //获取音频资源的时长
        public int getDuration() {
            if (isSetData) {
                return mediaPlayer.getDuration();
            }
            return -1;
        }
    }
    public interface isPlayStopListen{
        void isStop();
    }
    public interface Listen {
        void set();
    }

    /**
     * 当服务停止时调用stop和release方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop throws IllegalStateException on a player that was never prepared, such as the fresh
        // instance created by release; both catches log it and let destroy finish.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                Log.d("error", "onDestroy: "+e.toString());
            }catch (RuntimeException e){
                Log.d("error", "onDestroy: "+e.toString());
            }
        }
        isSetData = false;
    }
}
