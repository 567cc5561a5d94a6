/*
 * A subclass of Basebean that declares no fields or methods of its own.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

public class MaterialOutInfoBean extends Basebean {
}
