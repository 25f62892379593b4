package com.pelridor.xchat_core.promotion.bean;

public class CreatePromotionTypeItemBean {
    public static class TypeListDTO {
        private final int typeId;
        private final String typeName;

        public TypeListDTO(int typeId, String typeName) {
            this.typeId = typeId;
            this.typeName = typeName;
        }

        public int getTypeId() { return typeId; }
        public String getTypeName() { return typeName; }
    }
}
