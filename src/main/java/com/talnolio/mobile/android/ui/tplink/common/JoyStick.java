/*
 * An on-screen direction pad built on a FrameLayout. It turns touches into UP, DOWN, LEFT or RIGHT
 * relative to its centre and highlights the matching arrow. Direction changes and lifts are posted
 * as messages to a Handler, which reports a short tap as a click and a long hold as press,
 * periodic repeats and then release. Touch handling, onLayout and resetPad share the current
 * direction and centre point.
 */
package com.talnolio.mobile.android.ui.tplink.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.DensityUtils;

public class JoyStick extends FrameLayout {
	private static final String TAG = JoyStick.class.getSimpleName();

	/**
	 * Milliseconds between onDirectionRepeat calls while a direction stays held, unless the
	 * repeatInterval attribute overrides it.
	 */
	private static final int DEFAULT_REPEAT_INTERVAL = 1000;
	/**
	 * Pad size in dp, converted to pixels in initView.
	 */
	private static final int DEFAULT_Width_DP = 188;
	private static final int DEFAULT_Height_DP = 188;
	private static final float DEFAULT_ALPHA = 0.5f;
	/**
	 * Milliseconds a direction must be held before it stops counting as a click and starts
	 * repeating.
	 */
	private static final int DEFAULT_DELAY = 500;

	private static final boolean DEFAULT_ENABLED = false;

	/**
	 * 最小间隔:毫秒
	 */
	private int repeatInterval;
	private int padWidth;
	private int padHeight;
	private float alpha;

	private Handler handler;
	private FrameLayout rootView;
	private RelativeLayout padView;
	private ImageView upArrow;
	private ImageView rightArrow;
	private ImageView leftArrow;
	private ImageView downArrow;

	private int touchX;
	private int touchY;
	private int centerX;
	private int centerY;
	private int measuredWidth;
	private int measuredHeight;
	private Direction direction;
	private DirectionListener directionListener;
	/**
	 * With GRAVITY_BOTTOM, resetPad adds a 20dp bottom margin to the pad, which stays centred.
	 */
	private int gravity = GRAVITY_CENTER;
	public static final int GRAVITY_CENTER = 0;
	public static final int GRAVITY_BOTTOM = 1;

	/**
	 * resetPad rebuilds the pad's layout params for the new gravity, and it also clears the
	 * current direction and hides every arrow.
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
		resetPad();
		requestLayout();
	}

	/**
	 * A press calls onDirectionPress and schedules a click after 500ms. A release while that click
	 * is pending calls onDirectionClick. Once the click message runs, repeats fire every
	 * repeatInterval until a release calls onDirectionRelease. For example, holding 1700ms with a
	 * 1000ms interval gives a press at 0, repeats at 500 and 1500, and a release at 1700.
	 */
	private class DirectionHandler extends Handler {
		private static final int MSG_PRESS = 0;
		private static final int MSG_RELEASE = 1;
		private static final int MSG_CLICK = 2;
		private static final int MSG_REPEAT = 3;
		private boolean released = false;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_PRESS:
					released = false;
					if (directionListener != null)
						directionListener.onDirectionPress((Direction)msg.obj);
					sendMessageDelayed(Message.obtain(this, MSG_CLICK, msg.obj), DEFAULT_DELAY);
					break;
				case MSG_CLICK:
				case MSG_REPEAT:
					// Stops a click or repeat message handled after a release from calling the
					// listener or scheduling more repeats.
					if (released)
						break;
					if (directionListener != null)
						directionListener.onDirectionRepeat((Direction)msg.obj);

					sendMessageDelayed(Message.obtain(this, MSG_REPEAT, msg.obj), repeatInterval);
					break;
				case MSG_RELEASE:
					if (hasMessages(MSG_CLICK)) {
						removeMessages(MSG_CLICK);
						if (directionListener != null)
							directionListener.onDirectionClick((Direction)msg.obj);//点击事件
					}
					if (hasMessages(MSG_REPEAT)) {
						removeMessages(MSG_REPEAT);
						if (directionListener != null)//停止事件
							directionListener.onDirectionRelease((Direction)msg.obj);
					}
					released = true;
					break;
			}
		}
	}

	/**
	 * 方向事件回调接口
	 */
	public interface DirectionListener {
		void onDirectionPress(Direction direction);

		void onDirectionClick(Direction direction);

		void onDirectionRelease(Direction direction);

		void onDirectionRepeat(Direction direction);

	}

	public JoyStick(Context context) {
		super(context);
		initView(context, null);
	}

	public JoyStick(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public JoyStick(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	/**
	 * The context must be an Activity because its inflater is used. Attribute sizes are read as
	 * plain dp numbers and then converted.
	 */
	private void initView(Context context, AttributeSet attrs) {
		if (attrs == null) {
			repeatInterval = DEFAULT_REPEAT_INTERVAL;
			alpha = DEFAULT_ALPHA;
			padWidth = DEFAULT_Width_DP;
			padHeight = DEFAULT_Height_DP;
		} else {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoyStick);
			repeatInterval = typedArray.getInt(R.styleable.JoyStick_repeatInterval, DEFAULT_REPEAT_INTERVAL);
			alpha = typedArray.getFloat(R.styleable.JoyStick_alpha, DEFAULT_ALPHA);
			padWidth = typedArray.getInt(R.styleable.JoyStick_padWidth, DEFAULT_Width_DP);
			padHeight = typedArray.getInt(R.styleable.JoyStick_padHeight, DEFAULT_Height_DP);
			typedArray.recycle();
		}
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Converts dp to pixels, so 188dp at density 2 becomes 376px.
		padWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padWidth, displayMetrics);
		padHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padHeight, displayMetrics);

		// Created on the constructing thread's looper, so the direction callbacks run there.
		handler = new DirectionHandler();
		setClickable(true);
		// With attachToRoot true, inflate returns this JoyStick itself, so touch coordinates and
		// the centre from onLayout share one coordinate space.
		rootView = (FrameLayout) ((Activity) context).getLayoutInflater().inflate(R.layout.view_joystick, this, true);
		padView = rootView.findViewById(R.id.joystick_pad);
		upArrow = rootView.findViewById(R.id.joystick_up_press);
		downArrow = rootView.findViewById(R.id.joystick_down_press);
		leftArrow = rootView.findViewById(R.id.joystick_left_press);
		rightArrow = rootView.findViewById(R.id.joystick_right_press);
		resetPad();
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Touching brings the pad to full opacity, and resetPad dims it again on
						// lift.
						padView.setAlpha(1f);
						padView.setEnabled(true);
						// 按下后继续按移动处理方向
					case MotionEvent.ACTION_MOVE:
						touchX = (int) event.getX();
						touchY = (int) event.getY();

						// The offset is measured from the view centre and the larger axis wins.
						// Equal offsets go vertical, so dx=5 and dy=5 gives DOWN, and a touch
						// exactly on the centre gives UP.
						int directionX = touchX - centerX;
						int directionY = touchY - centerY;

						Direction newDirection;

						if (Math.abs(directionX) > Math.abs(directionY)) {
							if (directionX > 0) {
								newDirection = Direction.RIGHT;
							} else {
								newDirection = Direction.LEFT;
							}
						} else {
							if (directionY > 0) {
								newDirection = Direction.DOWN;
							} else {
								newDirection = Direction.UP;
							}
						}

						// Messages are sent only when the direction changes, with the release
						// first so the old direction's pending click or repeat ends before the new
						// press. On the first touch, direction is null, and that release finds
						// nothing pending, so the listener is not called with null.
						if (direction != newDirection) {
							//release
							Message releaseMessage = Message.obtain(handler, DirectionHandler.MSG_RELEASE, direction);
							handler.sendMessage(releaseMessage);
							//press
							Message pressMessage = Message.obtain(handler, DirectionHandler.MSG_PRESS, newDirection);
							handler.sendMessage(pressMessage);

							direction = newDirection;

							upArrow.setVisibility(View.GONE);
							downArrow.setVisibility(View.GONE);
							leftArrow.setVisibility(View.GONE);
							rightArrow.setVisibility(View.GONE);
							switch (direction) {
								case UP:
									upArrow.setVisibility(View.VISIBLE);
									break;
								case DOWN:
									downArrow.setVisibility(View.VISIBLE);
									break;
								case LEFT:
									leftArrow.setVisibility(View.VISIBLE);
									break;
								case RIGHT:
									rightArrow.setVisibility(View.VISIBLE);
									break;
							}
						}
						rootView.invalidate();
						return true;
					// After the release is sent, resetPad clears the direction, so the next touch
					// counts as a new press.
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						//release
						Message msg = Message.obtain(handler, DirectionHandler.MSG_RELEASE, direction);
						handler.sendMessage(msg);

						resetPad();
						rootView.invalidate();
						return true;
				}
				// Other actions, such as extra pointers, are consumed and only trigger a redraw.
				rootView.invalidate();
				return true;
			}


		});
	}

	/**
	 * Builds new layout params each time, keeping the pad centred at its configured size. It also
	 * restores the configured alpha, disables the pad and hides all arrows.
	 */
	private void resetPad() {
		direction = null;
		int bottomMargin = gravity == GRAVITY_BOTTOM ? DensityUtils.dp2px(20) : 0;
		LayoutParams layoutParams = new LayoutParams(padWidth, padHeight);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.bottomMargin += bottomMargin;
		padView.setLayoutParams(layoutParams);
		padView.setAlpha(alpha);
		padView.setEnabled(false);
		upArrow.setVisibility(View.GONE);
		downArrow.setVisibility(View.GONE);
		leftArrow.setVisibility(View.GONE);
		rightArrow.setVisibility(View.GONE);
	}

	/**
	 * The centre is recomputed on every layout, so direction tracks size changes.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		measuredWidth = getMeasuredWidth();
		measuredHeight = getMeasuredHeight();
		centerX = measuredWidth / 2;
		centerY = measuredHeight / 2;
	}

	/**
	 * May be null, because every handler callback checks for a listener first.
	 */
	public void setIDirectionEventListener(DirectionListener directionEvent) {
		this.directionListener = directionEvent;
	}

	public enum Direction {
		UP, DOWN, LEFT, RIGHT;
	}
}
