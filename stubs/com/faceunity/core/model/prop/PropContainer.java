// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): the effects being drawn.
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public class PropContainer {

    private final List<Prop> props = new ArrayList<>();

    public synchronized boolean addProp(Prop prop) {
        return props.add(prop);
    }

    public synchronized boolean removeProp(Prop prop) {
        return props.remove(prop);
    }

    public synchronized boolean replaceProp(Prop oldProp, Prop newProp) {
        int index = props.indexOf(oldProp);
        if (index < 0) {
            return false;
        }
        props.set(index, newProp);
        return true;
    }
}
