/*
 * Saves an incoming claim document through a DB2Connector and returns the same document with the
 * generated keys added. The claim row is saved first so its ID can key the status and damage-event
 * rows, and the damage-event ID in turn keys each damage row. A ClaimResult object created through
 * the BOFactory service carries both IDs back on the document. The connection is opened before any
 * save and closed in finally whenever the connector was constructed.
 */
package sca.component.java.impl;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import dal.DB2Connector;

import java.util.List;

public class ClaimRegistrationImpl {

    private Object getMyService() {
        return ServiceManager.INSTANCE.locateService("self");
    }

    public DataObject registerClaimDocument(DataObject inClaimDocument) {
        DB2Connector connector = null;
        try {
            connector = new DB2Connector();

            connector.createConnection();
            
            // saveClaimDocument returns the new claim ID, which the status, damage-event and
            // result steps all use, so this call must come first.
            int claimDocumentID = connector.saveClaimDocument(inClaimDocument.getDate("date"),inClaimDocument.getInt("personID"));
            
            DataObject status = inClaimDocument.getDataObject("status");
            connector.saveStatus (claimDocumentID,status.getInt("status"),status.getString("description"));
            
            DataObject damageEvent = inClaimDocument.getDataObject("damage");
            // The returned damage-event ID keys every damage saved in the loop below.
            int  damageEventID = connector.saveDamageEvent  (claimDocumentID,damageEvent.getString("description"),  damageEvent.getString("event"));
            
            List damagesList    = (List) damageEvent.get("damages");
            ServiceManager serviceManager = new ServiceManager();
            BOFactory	bof = (BOFactory)serviceManager.locateService("com/ibm/websphere/bo/BOFactory");
            DataObject claimResult = bof.create("http://Common/","ClaimResult");
            claimResult.setInt("claimDocID",claimDocumentID);
            claimResult.setInt("damageeventID",damageEventID);

            int damageID  =0;
            // An empty damages list skips the loop, and the result still carries both IDs.
            for(int i=0; i< damagesList.size();i++) {
                DataObject damage = (DataObject)damagesList.get(i);
                damageID = connector.saveDamages (damageEventID, damage.getDouble("amount"), damage.getString("description"),damage.getString("damage"));
            }

            inClaimDocument.setDataObject("claimresult",claimResult);
            inClaimDocument.setInt("claimDocumentID",claimDocumentID);
            
        }catch(Exception ex) {
            // Because the two setters run last, any failure before them returns the document
            // without claimresult or claimDocumentID set.
            ex.printStackTrace();
        }finally {
                if(connector != null ) {
                    connector.closeConnection();
                }
        }

        return inClaimDocument;
    }

}
