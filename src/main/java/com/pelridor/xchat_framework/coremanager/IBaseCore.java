/*
 * Empty marker interface shared by the core service contracts.
 */
package com.pelridor.xchat_framework.coremanager;

public interface IBaseCore {
}
