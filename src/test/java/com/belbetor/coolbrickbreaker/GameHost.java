package com.belbetor.coolbrickbreaker;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import gpu.ShadowGLES20;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.microedition.khronos.opengles.GL10;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts AndroidGame in Robolectric and plays the render thread's part: the surface calls and one
 * onDrawFrame per frame. Touches are given in the game's world coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20.class)
public abstract class GameHost {

    static final int WIDTH = 480, HEIGHT = 800;

    final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
    ActivityController<AndroidGame> controller;
    AndroidGame activity;
    AndroidGraphics graphics;
    long time;

    /**
     * A launch as from a fresh process: the game's static state is cleared first, while the files
     * saved by earlier launches in the same test stay.
     */
    void launch() {
        MenuManager.currentMenu = null;
        Gameplay.setGameplayState(EGameplayState.noGame);
        Gameplay.Bricks.clear();
        Globals.inputPreviouslyTouched = Globals.backPressed = Globals.backPreviouslyPressed = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(AndroidGame.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
    }

    void frame() {
        graphics.onDrawFrame(gl);
    }

    void frames(int count) {
        for (int c = 0; c < count; c++)
            frame();
    }

    private void touch(int action, float worldX, float worldY) {
        float x = worldX * WIDTH / Globals.screenWidth;
        float y = HEIGHT - Globals.bannerHeight - worldY * (HEIGHT - Globals.bannerHeight) / Globals.screenHeight;
        time += 20;
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        frame();
    }

    void press(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
    }

    void release(float worldX, float worldY) {
        touch(MotionEvent.ACTION_UP, worldX, worldY);
    }

    void tap(float worldX, float worldY) {
        press(worldX, worldY);
        release(worldX, worldY);
    }

    /**
     * Taps a button of the current menu a little inside its bottom-left corner.
     */
    void tap(CMenuButton button) {
        tap((Integer) field(button, "x") + 10, button.getCurrentScreenY() + 10);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        try {
            java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The current menu's button that shows text.
     */
    CMenuButton button(String text) {
        for (IMenuComponent component : MenuManager.currentMenu.components)
            if (component instanceof CMenuButton && text.equals(((CMenuButton) component).text))
                return (CMenuButton) component;
        throw new AssertionError("no button " + text + " in " + MenuManager.currentMenu);
    }

    void tap(String text) {
        tap(button(text));
    }

    void back() {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    boolean finishes() {
        ShadowLooper.idleMainLooper();
        return activity.isFinishing();
    }

    /**
     * Starts a game in slot 1 at level through the menus and waits for play.
     */
    void play(int level) {
        launch();
        Globals.saveSlots.get(0).Level = level;
        tap(Texts.mainMenu_NewGame);
        tap(Texts.newGameMenu_Slot + 1 + Texts.newGameMenu_Level + level);
        frames(3 * Gameplay.TransitionFrames);
        assertEquals(EGameplayState.Playing, Gameplay.getGameplayState());
    }

    /**
     * Puts one free ball in play instead of the others and runs a frame.
     */
    CBall shoot(float x, float y, float speedX, float speedY) {
        CBall ball = new CBall();
        ball.PositionX = x;
        ball.PositionY = y;
        ball.SpeedVectorX = speedX;
        ball.SpeedVectorY = speedY;
        Gameplay.Balls.clear();
        Gameplay.Balls.add(ball);
        frame();
        return ball;
    }

    /**
     * The regions that draw puts in a batch, in order.
     */
    static List<TextureRegion> drawn(Consumer<SpriteBatch> draw) {
        List<TextureRegion> drawn = new ArrayList<>();
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y) {
                drawn.add(region);
            }
        };
        batch.begin();
        draw.accept(batch);
        batch.end();
        return drawn;
    }

    static <T> T current(Class<T> menuClass) {
        return menuClass.cast(MenuManager.currentMenu);
    }
}
