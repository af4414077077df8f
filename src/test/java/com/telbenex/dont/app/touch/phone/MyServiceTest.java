/*
 * Runs MyService against a fake accelerometer, audio manager and media player. The service
 * prepares the saved tone on start and plays it when readings change fast enough. Every created
 * player is captured so its data source and state can be checked, and readings are spaced by real
 * sleeps.
 */
package com.telbenex.dont.app.touch.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyServiceTest extends AppTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private Sensor accelerometer;
    private SensorManager sensorManager;
    private AudioManager audioManager;

    @Before
    public void phone() {
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 1 so the test can see the service raise it to the stream maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private ServiceController<MyService> start() {
        Intent intent = new Intent(app, MyService.class).setAction(Constants.ACTION.STARTFOREGROUND_ACTION);
        // The STARTFOREGROUND action is the one the main screen sends when arming.
        return Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1);
    }

    /** One accelerometer reading, 150 ms after the last: the service times readings by the wall clock. */
    private void reading(float x, float y, float z) throws InterruptedException {
        Thread.sleep(150);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, z}).build());
    }

    private ShadowMediaPlayer tone() {
        // Exactly one player is expected per test; a second one would mean the service created
        // another tone.
        assertEquals(1, players.size());
        return shadowOf(players.get(0));
    }

    @Test
    public void aSharpMoveStartsTheSavedToneLoopingOnceAtFullVolume() throws Exception {
        // Saved index 4 maps to the raw resource tone5, so tone indices are zero-based.
        prefs.save_tone("tone", 4);
        ServiceController<MyService> service = start();
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.tone5),
                tone().getDataSource());
        try (InputStream bundled = app.getResources().openRawResource(R.raw.tone5)) {
            assertTrue(bundled.readAllBytes().length > 0);
        }

        // The first three readings are skipped and the next two change nothing, so the tone stays
        // prepared.
        reading(0, 0, 9.8f);
        reading(0, 0, 9.8f);
        reading(0, 0, 9.8f);
        reading(0, 0, 9.8f);
        reading(0, 0, 9.8f);
        assertEquals(ShadowMediaPlayer.State.PREPARED, tone().getState());
        // A jump of 8 on x and 7 on y between two readings starts the tone looping, and by the
        // next reading the volume is at its maximum.
        reading(8, 7, 9.8f);
        assertEquals(ShadowMediaPlayer.State.STARTED, tone().getState());
        assertTrue(players.get(0).isLooping());
        reading(0, 0, 9.8f);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Destroying the service releases the player.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, tone().getState());
    }

    @Test
    public void theFirstThreeReadingsAndSlowChangesStartNothing() throws Exception {
        ServiceController<MyService> service = start();
        // Large changes among the first three readings after a start are ignored.
        reading(0, 0, 9.8f);
        reading(5, 5, 9.8f);
        reading(-5, 0, 9.8f);
        assertEquals(ShadowMediaPlayer.State.PREPARED, tone().getState());
        // 0.5 in 200 ms is 25, under the threshold of 100.
        reading(0, 0, 9.8f);
        reading(0.5f, 0, 9.8f);
        reading(0.5f, 0.5f, 9.8f);
        assertEquals(ShadowMediaPlayer.State.PREPARED, tone().getState());

        // A new start command skips three more readings.
        service.startCommand(0, 2);
        reading(5, 5, 9.8f);
        reading(-5, 0, 9.8f);
        reading(5, 5, 9.8f);
        assertEquals(ShadowMediaPlayer.State.PREPARED, tone().getState());
    }
}
