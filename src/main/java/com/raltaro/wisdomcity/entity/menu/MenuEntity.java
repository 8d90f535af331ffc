/*
 * Maps one home-menu entry both to a greenDAO table and to the server's data, with constructors
 * and getters and setters for every column. greenDAO builds its data access code from this class,
 * so the order of the full constructor's parameters follows the order of the columns.
 */
package com.raltaro.wisdomcity.entity.menu;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the user's home menu, as the server sends it and as the local menu table keeps it.
 * The id is null until the entry is stored.
 */
@Entity
public class MenuEntity {
    /**
     * With autoincrement, an insert whose id is null receives the next key. The boxed Long is what
     * allows that null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String muName;
    private String muCode;
    private String muUrl;
    /**
     * This holds either an image address or the CUSTOM_TYPE_MORE marker, which the menu adapter
     * turns into the bundled "more" icon.
     */
    private String iconUrl;
    private String isLink;

    /**
     * Passing null as the id builds an entry that the table will number when it is inserted.
     */
    public MenuEntity(Long id, String muName, String muCode, String muUrl, String iconUrl, String isLink) {
        this.id = id;
        this.muName = muName;
        this.muCode = muCode;
        this.muUrl = muUrl;
        this.iconUrl = iconUrl;
        this.isLink = isLink;
    }

    /**
     * Lets code build an entry field by field through the setters.
     */
    public MenuEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMuName() {
        return this.muName;
    }

    public void setMuName(String muName) {
        this.muName = muName;
    }

    public String getMuCode() {
        return this.muCode;
    }

    public void setMuCode(String muCode) {
        this.muCode = muCode;
    }

    public String getMuUrl() {
        return this.muUrl;
    }

    public void setMuUrl(String muUrl) {
        this.muUrl = muUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIsLink() {
        return this.isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }
}
