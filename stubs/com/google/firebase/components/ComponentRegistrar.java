// Stand-in for com.google.firebase:firebase-components ComponentRegistrar (raw component list).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
