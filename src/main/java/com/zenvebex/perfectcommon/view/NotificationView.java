package com.zenvebex.perfectcommon.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvebex.perfectcommon.R;
import com.zenvebex.perfectcommon.general.Util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This view allows other methods to set/clear notification items and takes care of displaying them properly in one of a set of predefined layouts.  This allows
 * the rest of the app that's taking care of doing "the real work" not to have to care about where or how they're being drawn.
 * 
 */
public class NotificationView extends FrameLayout {
	public enum NotificationType {
		MODIFIED, NONMEASURABLE, OVERPOUR, BATTERY, NONSCALING, TIMER_ADVANCE;
	}

	public enum NotificationLevel {
		INFO, WARNING;
	}

	public interface OnUserAckListener {
		void onUserAck(NotificationType nt);
	}

	private ImageView ivNotification;
	private TextView tvMessage;
	private Button btnInfo;

	/**
	 * Created only outside edit mode; in layout preview it stays null, so the public methods are
	 * for runtime use.
	 */
	private ArrayList<Notification> pendingNotifications;
	/**
	 * Index into the sorted pending list of the notification on screen.
	 */
	private int curDisplayedNotification;
	private OnUserAckListener listener;

	private Context context;

	/**
	 * Milliseconds each notification stays up while several are cycling.
	 */
	final private int NOTIFICATION_DISPLAY_INTERVAL = 5000;
	private Runnable notificationCycle = null;

	public NotificationView(Context context) {
		super(context);
		initView();
	}

	public NotificationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setOnUserAckListener(OnUserAckListener l) {
		listener = l;
	}

	private void initView() {
		context = getContext();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.notification, this, true);
		ivNotification = (ImageView) view.findViewById(R.id.ivNotification);
		tvMessage = (TextView) view.findViewById(R.id.tvMessage);
		btnInfo = (Button) view.findViewById(R.id.btnInfo);

		// only run logic if not in preview mode
		if (!isInEditMode()) {
			// Apply the notification font to the button
			Util.setFont(btnInfo, getResources().getString(R.string.notification_font));
			btnInfo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// If there's a listener and there's a current notification
					// for it to already have,
					// allow the holder of the listener to show
					// user-appropriate information
					if (listener != null && pendingNotifications.size() > curDisplayedNotification) {
						Notification n = pendingNotifications.get(curDisplayedNotification);

						// Pre-emptively clear the notification
						setNotification(n.type, false);

						// Have the user take the appropriate action
						listener.onUserAck(n.type);

						// Refresh the remaining notifications
						refreshNotifications();
					}
				}
			});

			// Set up to store notifications
			pendingNotifications = new ArrayList<Notification>();
			setVisibility(INVISIBLE);
		}
	}

	public void clearAll() {
		setNotification(NotificationType.MODIFIED, false);
		setNotification(NotificationType.NONMEASURABLE, false);
		setNotification(NotificationType.OVERPOUR, false);
		setNotification(NotificationType.BATTERY, false);
		setNotification(NotificationType.NONSCALING, false);
		setNotification(NotificationType.TIMER_ADVANCE, false);
		refreshNotifications();
	}

	/**
	 * Keeps at most one entry per type. Setting a present type leaves it unchanged, and clearing
	 * an absent one does nothing. The display is not updated here, so callers follow with
	 * refreshNotifications.
	 */
	public void setNotification(NotificationType nt, boolean set) {
		// Check if notification already exists
		for (int i = 0; i < pendingNotifications.size(); i++) {
			Notification n = pendingNotifications.get(i);

			if (n.type != nt) {
				continue;
			}

			// Notification already exists, remove it if we're clearing it
			if (!set) {
				// Returns right after removing, so the index shift from the removal cannot skip an
				// entry.
				pendingNotifications.remove(i);
			}

			// notification already existed, assume nothing changed about it
			return;
		}

		// When setting, this adds the notification to the pending list
		if (set) {
			// Notification doesn't already exist, and the calling entity wants
			// it to
			switch (nt) {
			case MODIFIED:
				pendingNotifications.add(new Notification(nt, NotificationLevel.INFO, R.string.build_modified, R.string.reset, 100));
				break;
			case NONMEASURABLE:
				pendingNotifications.add(new Notification(nt, NotificationLevel.INFO, R.string.not_measured, R.string.info, 200));
				break;
			case OVERPOUR:
				pendingNotifications.add(new Notification(nt, NotificationLevel.WARNING, R.string.overpour_detected, R.string.info, 10));
				break;
			case BATTERY:
				pendingNotifications.add(new Notification(nt, NotificationLevel.WARNING, R.string.scale_battery_low, R.string.info, 0));
				break;
			case NONSCALING:
				pendingNotifications.add(new Notification(nt, NotificationLevel.INFO, R.string.does_not_scale_recipe, R.string.info, 0));
				break;
			case TIMER_ADVANCE:
				// A button id of -1 hides the button, since only positive ids are shown.
				pendingNotifications.add(new Notification(nt, NotificationLevel.INFO, R.string.timer_advance, -1, 0));
				break;
			}
		}
	}

	/**
	 * This method triggers the notification to handle any changes that have
	 * occurred to its list of notifications
	 */
	public void refreshNotifications() {
		// Always restarts at the first notification in sort order.
		curDisplayedNotification = 0;
		if (pendingNotifications.size() == 0) {
			setVisibility(INVISIBLE);
		} else {
			// Order the notifications by their sort order
			Collections.sort(pendingNotifications);

			// if there are multiple, cycle through them and start the timer
			// goin'
			if (pendingNotifications.size() > 1) {
				// Only one cycle runnable exists at a time; later calls leave the running timer
				// alone.
				if (notificationCycle == null) {
					notificationCycle = new Runnable() {
						@Override
						public void run() {
							// Make sure we haven't stopped waiting
							if (notificationCycle != null) {
								cycleNotification();
								postDelayed(notificationCycle, NOTIFICATION_DISPLAY_INTERVAL);
							}
						}
					};
					postDelayed(notificationCycle, NOTIFICATION_DISPLAY_INTERVAL);
				}
				displayCurrentNotification();
			} else {
				// If there isn't more than one, don't cycle and there's no need
				// for the cycle thread
				removeCallbacks(notificationCycle);
				notificationCycle = null;
				displayCurrentNotification();
			}
		}
	}

	private void cycleNotification() {
		curDisplayedNotification++;
		if (curDisplayedNotification >= pendingNotifications.size()) {
			curDisplayedNotification = 0;
		}
		displayCurrentNotification();
	}

	/**
	 * Sets the notification view to show the notification currently dictated by
	 * curDisplayedNotification
	 */
	private void displayCurrentNotification() {
		// The range check makes a stale index, after removals, show nothing rather than throw.
		if (curDisplayedNotification >= 0 && curDisplayedNotification < pendingNotifications.size()) {
			Notification n = pendingNotifications.get(curDisplayedNotification);

			setVisibility(VISIBLE);
			tvMessage.setText(n.messageString);

			if (n.buttonString > 0) {
				btnInfo.setText(n.buttonString);
				btnInfo.setVisibility(VISIBLE);
			} else {
				btnInfo.setVisibility(GONE);
			}

			// Set the icon and the color of text based on what level of error is
			// being displayed
			Resources res = context.getResources();
			switch (n.level) {
			case INFO:
				ivNotification.setImageResource(R.drawable.build_notif_yellow);
				tvMessage.setTextColor(res.getColor(R.color.black));
				break;
			case WARNING:
				ivNotification.setImageResource(R.drawable.build_notif_red);
				tvMessage.setTextColor(res.getColor(R.color.white));
				break;
			}
			invalidate();
		}
	}

	/**
	 * messageString and buttonString are string resource ids; sortOrder sets the display priority.
	 */
	private class Notification implements Comparable<Notification> {
		private NotificationType type;
		private int messageString;
		private int buttonString;
		private NotificationLevel level;
		private int sortOrder;

		public Notification(NotificationType type, NotificationLevel level, int messageString, int buttonString, int sortOrder) {
			this.type = type;
			this.messageString = messageString;
			this.buttonString = buttonString;
			this.sortOrder = sortOrder;
			this.level = level;
		}

		@Override
		public int compareTo(Notification other) {
			// Ascending by sortOrder; equal orders compare as 0.
			return sortOrder > other.sortOrder ? 1 : (sortOrder < other.sortOrder ? -1 : 0);
		}
	}
}
