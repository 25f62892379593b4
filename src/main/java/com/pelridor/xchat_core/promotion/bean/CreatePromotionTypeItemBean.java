/*
 * Holder for an immutable TypeListDTO pairing an integer type id with its name.
 */
package com.pelridor.xchat_core.promotion.bean;

public class CreatePromotionTypeItemBean {
    public static class TypeListDTO {
        public final int typeId;
        public final String typeName;

        public TypeListDTO(int typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }
    }
}
