/*
 * Label list reply: typeList holds entries, each an id and a name; MakeFriendCoreImpl's
 * getSecondLabel exposes this list.
 */
package com.pelridor.xchat_core.friends.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBean {
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() { return typeList; }
    public void setTypeList(List<TypeListBean> typeList) { this.typeList = typeList; }

    /**
     * Serializable, unlike the outer bean.
     */
    public static class TypeListBean implements Serializable {
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
