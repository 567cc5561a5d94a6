package com.talnolio.mobile.android.ui.projectmanger.attence;

/**
 * Listener type of PersonAttenceActivity's eventListener field, which nothing sets or calls.
 */
interface AttenceEventListener {
}
