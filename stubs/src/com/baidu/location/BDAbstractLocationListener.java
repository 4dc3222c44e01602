// Stand-in for the Baidu location SDK's listener base class.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
