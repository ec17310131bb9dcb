/*
 * Serializable holder of four lists of file names, for weapon and outfit and their Max
 * counterparts. In the test, Gson fills it from name.json, and getWeapon and getOutfit are split
 * on spaces into single names.
 */
package com.pelrilio.configff.model;

import java.io.Serializable;

public class Name implements Serializable {
    private String weapon;
    private String outfit;
    private String weaponMax;
    private String outfitMax;

    public String getWeapon() {
        return weapon;
    }

    public void setWeapon(String weapon) {
        this.weapon = weapon;
    }

    public String getOutfit() {
        return outfit;
    }

    public void setOutfit(String outfit) {
        this.outfit = outfit;
    }

    public String getWeaponMax() {
        return weaponMax;
    }

    public void setWeaponMax(String weaponMax) {
        this.weaponMax = weaponMax;
    }

    public String getOutfitMax() {
        return outfitMax;
    }

    public void setOutfitMax(String outfitMax) {
        this.outfitMax = outfitMax;
    }
}
