package com.soltefen.task.mvp.ui.view.aalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltefen.task.mvp.ui.view.aalib.listener.OnGameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnPointBiuFinishedListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The "AA" pin game: a disc turns in the middle of the view with some pins already stuck in
 * it, and each tap shoots the next waiting pin up into it. A pin landing too close to another
 * one loses the level; placing all of the level's pins wins it.
 *
 * Angles are in degrees, clockwise from 3 o'clock (screen coordinates, y down), so the bottom
 * of the disc is at 90. Pin angles are stored relative to the disc; the disc's rotation is
 * added when drawing. Time only passes while the view is attached, not paused and not finished.
 */
public class GameAAView extends View {

    private static final long FRAME_MS = 16;
    /** Time a shot pin takes to travel from the queue to the disc. */
    private static final long FLIGHT_MS = 160;
    /** Pins closer than this (angular distance) clash; about where their balls touch. */
    private static final double MIN_GAP_DEGREES = 10;
    private static final double BOTTOM_DEGREES = 90;
    private static final int VISIBLE_WAITING_PINS = 4;

    private static final int COLOR_DISC = Color.parseColor("#263238");
    private static final int COLOR_PIN = Color.parseColor("#37474F");
    private static final int COLOR_CLASH = Color.parseColor("#E53935");
    private static final int COLOR_TEXT = Color.WHITE;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint levelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Double> stuckAngles = new ArrayList<>();
    /** Running time (ms) at which each pin still in flight was shot, oldest first. */
    private final ArrayDeque<Long> flights = new ArrayDeque<>();

    private int level = 1;
    private int pinsToShoot;
    private double degreesPerSecond;
    private int shotCount;
    private int landedCount;
    private int clashIndex = -1;
    private boolean paused;
    private boolean finished;
    private boolean attached;
    /** Bumped on every restart so a listener restarting the game stops the landing loop. */
    private int generation;

    /** Game time: uptime accumulated only while the clock runs. */
    private long runningMillis;
    private long lastUptime;
    private boolean clockRunning;

    private OnGameFinishedListener gameFinishedListener;
    private OnPointBiuFinishedListener pointBiuFinishedListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            accumulateTime();
            landArrivedPins();
            invalidate();
            updateClock();
        }
    };

    public GameAAView(Context context) {
        this(context, null);
    }

    public GameAAView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameAAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        discPaint.setColor(COLOR_DISC);
        pinPaint.setColor(COLOR_PIN);
        clashPaint.setColor(COLOR_CLASH);
        pinPaint.setStrokeWidth(2 * density);
        clashPaint.setStrokeWidth(2 * density);
        levelTextPaint.setColor(COLOR_TEXT);
        levelTextPaint.setTextAlign(Paint.Align.CENTER);
        levelTextPaint.setTextSize(28 * density);
        levelTextPaint.setFakeBoldText(true);
        pinTextPaint.setColor(COLOR_TEXT);
        pinTextPaint.setTextAlign(Paint.Align.CENTER);
        pinTextPaint.setTextSize(9 * density);
        restartGame();
    }

    /** Sets the level (values below 1 count as 1) and starts it afresh. */
    public void setLevel(int level) {
        this.level = Math.max(1, level);
        restartGame();
    }

    /** Starts the current level again with a fresh disc; also clears a pause. */
    public void restartGame() {
        generation++;
        int initialPins = Math.min(2 + level / 3, 8);
        pinsToShoot = Math.min(6 + level / 2, 16);
        degreesPerSecond = Math.min(60 + 8 * level, 240);
        stuckAngles.clear();
        for (int i = 0; i < initialPins; i++) {
            // Evenly spaced, with the bottom of the disc in the middle of a gap at the start.
            stuckAngles.add(normalize(BOTTOM_DEGREES + 180.0 / initialPins + i * 360.0 / initialPins));
        }
        flights.clear();
        shotCount = 0;
        landedCount = 0;
        clashIndex = -1;
        runningMillis = 0;
        lastUptime = SystemClock.uptimeMillis();
        clockRunning = false;
        paused = false;
        finished = false;
        updateClock();
        invalidate();
    }

    /** Stops time; taps are ignored until {@link #resumeGame()}. */
    public void pauseGame() {
        accumulateTime();
        paused = true;
        updateClock();
    }

    public void resumeGame() {
        accumulateTime();
        paused = false;
        updateClock();
    }

    public void setOnGameFinishedListener(OnGameFinishedListener listener) {
        gameFinishedListener = listener;
    }

    public void setOnPointBiuFinishedListener(OnPointBiuFinishedListener listener) {
        pointBiuFinishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        accumulateTime();
        if (!clockRunning || shotCount >= pinsToShoot) {
            return false;
        }
        flights.addLast(runningMillis);
        shotCount++;
        invalidate();
        performClick();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        accumulateTime();
        updateClock();
    }

    @Override
    protected void onDetachedFromWindow() {
        accumulateTime();
        attached = false;
        updateClock();
        super.onDetachedFromWindow();
    }

    /** Adds the uptime elapsed since the last call to the game time, if the clock runs. */
    private void accumulateTime() {
        long now = SystemClock.uptimeMillis();
        if (clockRunning) {
            runningMillis += now - lastUptime;
        }
        lastUptime = now;
    }

    /** Starts or stops the clock and the frame ticker to match the current state. */
    private void updateClock() {
        clockRunning = attached && !paused && !finished;
        removeCallbacks(ticker);
        if (clockRunning) {
            postDelayed(ticker, FRAME_MS);
        }
    }

    private double rotationAt(long time) {
        return degreesPerSecond * time / 1000.0;
    }

    private void landArrivedPins() {
        int startGeneration = generation;
        while (!finished && !flights.isEmpty() && flights.peekFirst() + FLIGHT_MS <= runningMillis) {
            long landTime = flights.removeFirst() + FLIGHT_MS;
            double angle = normalize(BOTTOM_DEGREES - rotationAt(landTime));
            boolean clash = false;
            for (double other : stuckAngles) {
                clash |= angularDistance(angle, other) < MIN_GAP_DEGREES;
            }
            if (clash) {
                clashIndex = stuckAngles.size();
            }
            stuckAngles.add(angle);
            landedCount++;
            if (pointBiuFinishedListener != null) {
                pointBiuFinishedListener.onPointBiuFinished(landedCount);
                if (generation != startGeneration) {
                    return;
                }
            }
            if (clash || landedCount >= pinsToShoot) {
                finish(!clash);
            }
        }
    }

    private void finish(boolean succeeded) {
        accumulateTime();
        finished = true;
        flights.clear();
        updateClock();
        invalidate();
        if (gameFinishedListener == null) {
            return;
        }
        // The listener may restart the game right away, so nothing follows this call.
        if (succeeded) {
            gameFinishedListener.onGameSucceeded();
        } else {
            gameFinishedListener.onGameFailed();
        }
    }

    private static double normalize(double degrees) {
        double d = degrees % 360;
        return d < 0 ? d + 360 : d;
    }

    private static double angularDistance(double a, double b) {
        double d = Math.abs(normalize(a - b));
        return Math.min(d, 360 - d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float size = Math.min(width, height * 0.7f);
        float cx = width / 2f;
        float cy = height * 0.4f;
        float discRadius = size * 0.16f;
        float pinReach = size * 0.40f;
        float ballRadius = size * 0.035f;

        double rotation = rotationAt(runningMillis);
        for (int i = 0; i < stuckAngles.size(); i++) {
            double rad = Math.toRadians(stuckAngles.get(i) + rotation);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            Paint paint = i == clashIndex ? clashPaint : pinPaint;
            float bx = cx + cos * pinReach;
            float by = cy + sin * pinReach;
            canvas.drawLine(cx + cos * discRadius, cy + sin * discRadius, bx, by, paint);
            canvas.drawCircle(bx, by, ballRadius, paint);
        }
        canvas.drawCircle(cx, cy, discRadius, discPaint);
        drawCenteredText(canvas, String.valueOf(level), cx, cy, levelTextPaint);

        // Pins in flight go from the head of the queue up to the bottom of the disc.
        float queueTop = cy + pinReach + ballRadius * 4;
        for (long shotAt : flights) {
            float progress = Math.min(1f, (runningMillis - shotAt) / (float) FLIGHT_MS);
            float y = queueTop + (cy + pinReach - queueTop) * progress;
            canvas.drawCircle(cx, y, ballRadius, pinPaint);
        }

        int remaining = pinsToShoot - shotCount;
        for (int i = 0; i < Math.min(remaining, VISIBLE_WAITING_PINS); i++) {
            float y = queueTop + i * ballRadius * 2.6f;
            canvas.drawCircle(cx, y, ballRadius, pinPaint);
            drawCenteredText(canvas, String.valueOf(remaining - i), cx, y, pinTextPaint);
        }
    }

    private static void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
