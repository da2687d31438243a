sh run.sh < claim.xml | grep '>1</damageeventID>'
