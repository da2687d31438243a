// Stand-in for WebSphere Process Server: main runs the component on a claim in XML.
package com.ibm.websphere.sca;

import com.ibm.websphere.bo.BOFactory;

import commonj.sdo.helper.*;

import sca.component.java.impl.ClaimRegistrationImpl;

public class ServiceManager {

    public static final ServiceManager INSTANCE = new ServiceManager();

    /**
     * Ignores name and always gives a BOFactory, whereas WebSphere looks the name up.
     */
    public Object locateService(String name) {
        return (BOFactory) (uri, typeName) -> XMLHelper.INSTANCE.load("<c:" + typeName + " xmlns:c='" + uri + "'/>").getRootObject();
    }

    public static void main(String[] args) throws Exception {
        XMLDocument document = XMLHelper.INSTANCE.load(System.in);
        new ClaimRegistrationImpl().registerClaimDocument(document.getRootObject());
        XMLHelper.INSTANCE.save(document, System.out, null);
    }

}
