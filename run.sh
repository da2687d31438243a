mvn -q compile exec:java -Dexec.mainClass=com.ibm.websphere.sca.ServiceManager "-Ddb2.url=jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'"
