/*
 * Returns one of eight fixed prefix strings, picked uniformly at random on each call.
 */
package com.talvevex.xyy.utils;

import java.util.Random;

public class NameMasker {

    private static final String[] PREFIXES = {"张", "王", "李", "赵", "刘", "陈", "杨", "周"};

    private final Random random = new Random();

    public String getNamePrefix() {
        return PREFIXES[random.nextInt(PREFIXES.length)];
    }
}
