/*
 * Holds one drawing entry: an int id, a name, a cover string and ten step strings. The full
 * constructor fills every field, and the getters only read them back. Equality and hashing depend
 * on the id alone.
 */
package com.lanvirio.howtodrawencanto.model;

public class Image {
    /**
     * The id is the only identity key. Two instances with the same id are equal even when their
     * names or steps differ.
     */
    private int id;
    private String name_draw;
    private String cover_draw;
    private String image_step_1;
    private String image_step_2;
    private String image_step_3;
    private String image_step_4;
    private String image_step_5;
    private String image_step_6;
    private String image_step_7;
    private String image_step_8;
    private String image_step_9;
    private String image_step_10;

    /**
     * Leaves id at 0 and every string null. No setters are declared, so these values stay as they
     * are.
     */
    public Image() {
    }

    /**
     * Arguments map to fields by position. Because all twelve after the id are Strings, swapping
     * two of them still compiles.
     */
    public Image(int id, String name_draw, String cover_draw, String image_step_1, String image_step_2, String image_step_3, String image_step_4, String image_step_5, String image_step_6, String image_step_7, String image_step_8, String image_step_9, String image_step_10) {
        this.id = id;
        this.name_draw = name_draw;
        this.cover_draw = cover_draw;
        this.image_step_1 = image_step_1;
        this.image_step_2 = image_step_2;
        this.image_step_3 = image_step_3;
        this.image_step_4 = image_step_4;
        this.image_step_5 = image_step_5;
        this.image_step_6 = image_step_6;
        this.image_step_7 = image_step_7;
        this.image_step_8 = image_step_8;
        this.image_step_9 = image_step_9;
        this.image_step_10 = image_step_10;
    }

    public int getId() {
        return id;
    }

    public String getName_draw() {
        return name_draw;
    }

    public String getCover_draw() {
        return cover_draw;
    }

    public String getImage_step_1() {
        return image_step_1;
    }

    public String getImage_step_2() {
        return image_step_2;
    }

    public String getImage_step_3() {
        return image_step_3;
    }

    public String getImage_step_4() {
        return image_step_4;
    }

    public String getImage_step_5() {
        return image_step_5;
    }

    public String getImage_step_6() {
        return image_step_6;
    }

    public String getImage_step_7() {
        return image_step_7;
    }

    public String getImage_step_8() {
        return image_step_8;
    }

    public String getImage_step_9() {
        return image_step_9;
    }

    public String getImage_step_10() {
        return image_step_10;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: id 5 gives 31 * 1 + 5 = 36. This matches equals, which also compares only the
        // id.
        result = prime * result + id;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes rejects subclasses, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        Image other = (Image) obj;
        if (id != other.id)
            return false;
        return true;
    }

}
