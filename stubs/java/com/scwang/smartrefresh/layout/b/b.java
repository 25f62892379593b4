// Stand-in for SmartRefreshLayout's load-more listener.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface b {
    void a(j layout);
}
