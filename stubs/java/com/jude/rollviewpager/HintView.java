// Stand-in for rollviewpager's HintView (page hint).
package com.jude.rollviewpager;

public interface HintView {
}
