/*
 * Defines two booking modes, each with a numeric id and a drawable. getModeById maps an id back to
 * its mode and gives null for a null or unknown id. newtype is mutable state on the single
 * constant, so a value set on a mode is seen wherever that mode is used.
 */
package com.teldevel.ns.ui.organization;

import com.teldevel.ns.R;

import java.io.Serializable;

public enum OrgMode implements Serializable{
	TICKET(0,R.drawable.btn_trainsuspend),// 约票模式
	TRAINING(1,R.drawable.btn_ticketsuspend);// 约练模式

	Integer id;
	int drawableRes;
	int  newtype;
	OrgMode(Integer id,int drawableRes){
		this.id=id;
		this.drawableRes=drawableRes;
	}
	public int getNewtype() {
		return newtype;
	}

	public void setNewtype(int newtype) {
		this.newtype = newtype;
	}

	public static OrgMode getModeById(Integer id){
		if(id==null) return null;
		for (OrgMode m:values()){
			// Uses equals, because comparing Integer objects by reference can fail for equal
			// values.
			if(m!=null&&id.equals( m.id))
				return m;
		}
		return null;
	}

	public Integer getId() {
		return id;
	}

	public int getDrawableRes(){
		return drawableRes;
	}
}
