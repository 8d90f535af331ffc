package com.caldedex.android.daliandong.repository.pojo;

/**
 * A row of the user table: the id is the key, avatarUrl is stored in the avatar column.
 */
public class User {
  /**
   * A primitive, so a User whose id was never set is stored with id 0, and two such rows share the
   * key.
   */
  private long id;
  private String name;
  private String avatarUrl;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }
}
