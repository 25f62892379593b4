/*
 * Serializable bean with id, picture and price, all kept as strings; the price is never parsed
 * here, so format checks fall to its readers.
 */
package com.pelridor.xchat_core.bean;

import java.io.Serializable;

public class SingleDogInfo implements Serializable {
    private String id;
    private String pic;
    private String price;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
