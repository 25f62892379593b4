/*
 * Empty base class with no state or behavior.
 */
package com.pelridor.xchat_core.manager;

public class BaseMvpModel {
}
