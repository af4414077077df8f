/*
 * Runs an accelerometer-driven alarm. onCreate loads the tone chosen in YourPreference into a
 * MediaPlayer and registers for accelerometer readings. onStartCommand moves the service to the
 * foreground or stops it, depending on the action string. onSensorChanged ignores the first three
 * readings, then starts the tone looping once when the change in the summed axes exceeds
 * SHAKE_THRESHOLD; touchTrigger blocks any restart until onDestroy resets it and releases the
 * player. Every start command zeroes counter, which re-arms the three-reading warm-up.
 */
package com.telbenex.dont.app.touch.phone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class MyService extends Service implements SensorEventListener {

    public static boolean IS_SERVICE_RUNNING = false;
    public static boolean check_ser =false;

    private SensorManager sensorManager;
    private Sensor mysensor;
    /**
     * Time in ms of the last reading used for the speed test; starting at 0 makes the first armed
     * reading always pass the 100 ms gap check.
     */
    private long lastUpdate = 0;
    /**
     * Counts sensor events since the last start command; readings are acted on only once it
     * reaches 3.
     */
    int counter = 0;
    int[] tones;
    YourPreference yourPreference;
    MediaPlayer mediaPlayer;

    int lastShownNotificationId = 1;
    /**
     * Counts armed readings since the volume was last raised: maximum volume is set on the 4th
     * armed reading and then on every 3rd after that.
     */
    int volume_counter = 0;
    float last_x, last_y, last_z;
    float speed;
    /**
     * Set when the alarm starts and cleared only in onDestroy, so later movement cannot restart
     * the tone.
     */
    boolean touchTrigger = false;
    /**
     * Compared with speed, which is the change in summed acceleration per ms multiplied by 10000.
     */
    private static final int SHAKE_THRESHOLD = 100;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stored tone preference selects by position in this array, so valid values run from 0
        // to 7.
        tones  = new int[]{R.raw.tone1, R.raw.tone2, R.raw.tone3, R.raw.tone4, R.raw.tone5, R.raw.tone6, R.raw.tone7, R.raw.tone8};

        counter = 0;
        yourPreference = YourPreference.getInstance(this);
        int toneIndex = yourPreference.get_tone("tone");
        // MediaPlayer.create returns an already-prepared player, or null on failure; that is why
        // every later use checks for null.
        mediaPlayer = MediaPlayer.create(this, tones[toneIndex]);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mysensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener stays registered until onDestroy, so readings arrive whether or not the
        // service is in the foreground.
        sensorManager.registerListener(this, mysensor, SensorManager.SENSOR_DELAY_UI);

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Zeroing here means the first three readings after each start command are ignored again.
        counter = 0;
        // A sticky restart delivers a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        // Only these two exact action strings do anything; any other action just returns
        // START_STICKY.
        if (intent.getAction().equals(Constants.ACTION.STARTFOREGROUND_ACTION)) {
            try {

                startInForeground();
            } catch (Exception e) {

            }

        } else if (intent.getAction().equals(Constants.ACTION.STOPFOREGROUND_ACTION)) {

            try {

                // Removes the notification, then asks the system to stop the service, which leads
                // to the cleanup in onDestroy.
                stopForeground(true);

                stopSelf();
            } catch (Exception e) {

            }

        }

        // START_STICKY asks the system to recreate the service after it is killed, delivering the
        // null intent handled above.
        return START_STICKY;
    }


    private void startInForeground()
    {
        // Tapping the notification opens New_Sensor_Activity; recent Android releases require the
        // PendingIntent to state its mutability explicitly.
        Intent notificationIntent = new Intent(this, New_Sensor_Activity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification =
                new NotificationCompat.Builder(this,"2")
                        .setSmallIcon(R.drawable.buzzer_icon)
                        .setContentTitle("Protection Activated")
                        .setContentText("Tap to stop the service")
                        .setContentIntent(pendingIntent)
                        .build();

        // Notification channels exist only from Android O; on those versions the channel id "2"
        // must match the id given to the builder above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String CHANNEL_ID = "2";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Phone Protected",
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("descp");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

        }

         startForeground(Constants.NOTIFICATION_ID.FOREGROUND_SERVICE,
                notification);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        speed = 0;
        // Unregistering first stops further onSensorChanged calls before the player is torn down.
        sensorManager.unregisterListener(MyService.this);
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulled so the guard in onSensorChanged never starts a released player.
            mediaPlayer = null;
        }
        lastUpdate = 0;

        speed = 0;


        touchTrigger = false;

        stopForeground(true);
        stopSelf();

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Skip the first few readings before arming the alarm
        if(counter>=3)
        {

            // values[0] to values[2] are the acceleration along x, y and z in m/s².
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            if(volume_counter>=3)
            {
                // Resets the music stream to its maximum; flag 0 shows no volume panel, so a
                // user's lowered volume lasts at most three readings.
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

                volume_counter = 0;
            }

            volume_counter += 1;

            long curTime = System.currentTimeMillis();

            long timeDiff = curTime - lastUpdate;

            // Readings less than 100 ms after the last measured one are skipped here, so
            // lastUpdate and last_x/y/z change only at gaps over 100 ms.
            if (timeDiff > 100) {

                lastUpdate = curTime;
                // Example: a sum moving from 9.8 to 11.3 over 150 ms gives 1.5/150*10000 = 100,
                // not yet above the threshold. On the first armed reading the last values are 0
                // and lastUpdate is 0, so timeDiff is huge and speed is near 0.
                speed = Math.abs(x + y + z - last_x - last_y - last_z) / timeDiff * 10000;

                // Only the first crossing starts the tone; looping then continues until onDestroy
                // stops the player.
                if (!touchTrigger && speed > SHAKE_THRESHOLD) {

                    touchTrigger = true;

                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }

                    speed = 0;
                }

                // Stored only on measured readings, so the next difference spans the same interval
                // as timeDiff.
                last_x = x;
                last_y = y;
                last_z = z;
            }

        }
        // Counts every event, ignored ones included; the three readings after a start command are
        // the warm-up.
        counter++;

    }
}
