/*
 * Declares no members of its own beyond what it inherits from Basebean.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class WorkTaskCalendarBean extends Basebean {
}
