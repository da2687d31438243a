// Stand-in for WebSphere's business object factory.
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;

public interface BOFactory {

    DataObject create(String uri, String typeName);

}
