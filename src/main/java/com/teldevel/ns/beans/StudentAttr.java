/*
 * Describes one attribute field for a student: a display name, a key, need, required and attrs
 * flags, a rank and a trainingId. Setting the key, directly or through setCode, splits it into
 * keyType and realKey. parseKeyMap then uses realKey to index a list of attributes, and isProfile
 * tests keyType.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAttr extends BaseBean implements Serializable {
  private String applicantRolePropertyName;
  private boolean isAttrs;
  private String key;
  private boolean need;
  private boolean isrequired;

  public boolean isAttrs() {
    return isAttrs;
  }

  public void setAttrs(boolean attrs) {
    isAttrs = attrs;
  }

  public boolean isIsrequired() {
    return isrequired;
  }

  public void setIsrequired(boolean isrequired) {
    this.isrequired = isrequired;
  }

  public String getApplicantRolePropertyName() {
    return applicantRolePropertyName;
  }

  public void setApplicantRolePropertyName(String applicantRolePropertyName) {
    this.applicantRolePropertyName = applicantRolePropertyName;
  }

  private long trainingId;
  private String name;
  private int rank;

  /**
   * Returns null for a null list and an empty map for an empty list. Entries are keyed by realKey,
   * so attributes whose keys differ only in type, for example profile-name and extra-name,
   * collide, and the later one in the list wins.
   */
  public static Map<String, StudentAttr> parseKeyMap(List<StudentAttr> attrs) {

    Map<String, StudentAttr> result = null;
    if (attrs == null)
      return result;
    result = new HashMap<String, StudentAttr>();
    for (StudentAttr attr : attrs) {
      result.put(attr.getRealKey(), attr);
    }
    return result;
  }

  public static final String[] ATTR_KEYS = {""};

  /**
   * True only when keyType is exactly profile, for example after setKey("profile-height"); a key
   * without a dash never qualifies.
   */
  public boolean isProfile() {
    return keyType != null && keyType.equals("profile");
  }

  /**
   * keyType and realKey are assigned only inside setKey, so they stay null until setKey or setCode
   * gets a non-null key, and a later null key leaves them unchanged.
   */
  String keyType;
  String realKey;

  public String getKeyType() {
    return keyType;
  }

  public String getRealKey() {
    return realKey;
  }

  public long getTrainingId() {
    return trainingId;
  }

  public void setTrainingId(long trainingId) {
    this.trainingId = trainingId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  // A key of the form "type-realKey" is split into keyType and realKey
  public void setKey(String key) {
    this.key = key;
    if (key != null) {
      // String.split drops trailing empty pieces: "a-b-c" yields keyType "a" and realKey "b" with
      // "c" discarded, while "x-" yields one piece, so keyType becomes null and realKey "x-".
      String[] keySplit = key.split("-");
      if (keySplit.length > 1) {
        keyType = keySplit[0];
        realKey = keySplit[1];
      } else {
        // A key without a dash has no type, so keyType is cleared.
        keyType = null;
        realKey = key;
      }
    }

  }
  public void setCode(String code) {
    setKey(code);

  }
  public boolean isNeed() {
    return need;
  }

  public void setNeed(boolean need) {
    this.need = need;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  @Override
  public String toString() {
    return "StudentAttr{" +
      "trainingId=" + trainingId +
      ", name='" + name + '\'' +
      ", key='" + key + '\'' +
      ", need=" + need +
      ", rank=" + rank +
      ", keyType='" + keyType + '\'' +
      ", realKey='" + realKey + '\'' +
      '}';
  }
}
