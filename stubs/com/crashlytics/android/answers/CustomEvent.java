// Stand-in for Crashlytics Answers (an analytics service, not rebuilt here): an event with its name.
package com.crashlytics.android.answers;

public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
